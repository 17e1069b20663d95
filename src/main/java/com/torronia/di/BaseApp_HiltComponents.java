/*
 * Declares the Dagger component tree for the app and wires each level to Hilt's generic builder
 * interfaces. SingletonC is the root, @Singleton-scoped component. Through its builder modules it
 * owns ActivityRetainedC and ServiceC; ActivityRetainedC owns ActivityC and ViewModelC; ActivityC
 * owns FragmentC and ViewC; and FragmentC owns ViewWithFragmentC. Each component implements the
 * _GeneratedInjector interfaces of the classes it injects, plus the entry-point interfaces that
 * Hilt's component managers use to fetch a child builder. A child sees every binding of its
 * ancestors, so the place where a module or injector is listed decides which classes can use it.
 */
package com.torronia.di;

import com.torronia.network.LogoutBroadcastReceiver_GeneratedInjector;
import com.torronia.network.ReAuthBroadcastReceiver_GeneratedInjector;
import com.torronia.network.websocket.SocketService_GeneratedInjector;
import com.torronia.notification.FcmMessageReceiver_GeneratedInjector;
import com.torronia.services.TelnyxCallService_GeneratedInjector;
import com.torronia.services.TwilioCallService_GeneratedInjector;
import com.torronia.services.fcm.TorroniaFirebaseMessagingService_GeneratedInjector;
import com.torronia.ui.calling.activtiy.OutgoingCallActivity_GeneratedInjector;
import com.torronia.ui.calling.activtiy.ReceiveCallActivity_GeneratedInjector;
import com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel_HiltModules;
import com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel_HiltModules;
import com.torronia.ui.dashboard.ChatBoxActivity_GeneratedInjector;
import com.torronia.ui.dashboard.DashboardActivity_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.account.view.AccountFragment_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.account.view.NotificationFragment_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.ContactModule;
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragment_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.contacts.view.ContactDetailFragment_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.keypad.view.KeypadFragment_GeneratedInjector;
import com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel_HiltModules;
import com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel_HiltModules;
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel_HiltModules;
import com.torronia.ui.login.view.MLKitQRScannerActivity_GeneratedInjector;
import com.torronia.ui.login.view.QRScannerActivity_GeneratedInjector;
import com.torronia.ui.login.view.QrLoginActivity_GeneratedInjector;
import com.torronia.ui.login.view.SecurityCodeSignInActivity_GeneratedInjector;
import com.torronia.ui.login.view.SplashActivity_GeneratedInjector;
import com.torronia.ui.login.viewmodel.QRScannerViewModel_HiltModules;
import com.torronia.ui.login.viewmodel.SecurityCodeViewModel_HiltModules;
import com.torronia.ui.login.viewmodel.SplashViewModel_HiltModules;
import com.torronia.utils.numberlist.MyNumberDialog_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class BaseApp_HiltComponents {
  /**
   * The class only groups the nested components and modules, and the private constructor keeps it
   * from being instantiated from outside.
   */
  private BaseApp_HiltComponents() {
  }

  /**
   * Fragment-level component that injects the listed fragments and MyNumberDialog, and sees
   * activity, retained and singleton bindings. Its only module makes ViewWithFragmentC its child,
   * and ViewWithFragmentComponentBuilderEntryPoint lets views inside these fragments obtain that
   * child's builder.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements AccountFragment_GeneratedInjector, NotificationFragment_GeneratedInjector, AddContactFragment_GeneratedInjector, ContactDetailFragment_GeneratedInjector, KeypadFragment_GeneratedInjector, MyNumberDialog_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * The concrete builder that Dagger generates for FragmentC; FragmentCBuilderModule binds it to
     * FragmentComponentBuilder, so callers need only the generic type.
     */
    @Subcomponent.Builder
    static interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-level component that injects the listed activities, from the call screens to the
   * login screens. FragmentCBuilderModule and ViewCBuilderModule make FragmentC and ViewC its
   * children. The two Hilt wrapper modules add Hilt's standard activity bindings and default view
   * model factory setup, and the ActivityCreatorEntryPoint lets the Hilt view model factory be
   * built from an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements OutgoingCallActivity_GeneratedInjector, ReceiveCallActivity_GeneratedInjector, ChatBoxActivity_GeneratedInjector, DashboardActivity_GeneratedInjector, MLKitQRScannerActivity_GeneratedInjector, QRScannerActivity_GeneratedInjector, QrLoginActivity_GeneratedInjector, SecurityCodeSignInActivity_GeneratedInjector, SplashActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * The Hilt view model factory creates one of these per view model, and each BindsModule here
   * supplies one view model. The view models named here match, one for one, those in
   * ActivityRetainedC's KeyModule list, so a new Hilt view model needs an entry in both lists.
   * ContactModule is installed only here, so its bindings reach view models but not activities,
   * fragments or services.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.BindsModule.class,
          AddContactViewModel_HiltModules.BindsModule.class,
          AddToBlocklistViewModel_HiltModules.BindsModule.class,
          BlockListViewModel_HiltModules.BindsModule.class,
          CallLogsViewModel_HiltModules.BindsModule.class,
          ChatBoxViewModel_HiltModules.BindsModule.class,
          ChatViewModel_HiltModules.BindsModule.class,
          ContactDetailViewModel_HiltModules.BindsModule.class,
          ContactModule.class,
          ContactsViewModel_HiltModules.BindsModule.class,
          DashboardViewModel_HiltModules.BindsModule.class,
          EditContactViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          KeypadViewModel_HiltModules.BindsModule.class,
          MessageViewModel_HiltModules.BindsModule.class,
          NewMessageViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OutgoingCallingViewModel_HiltModules.BindsModule.class,
          QRScannerViewModel_HiltModules.BindsModule.class,
          SearchCallLogViewModel_HiltModules.BindsModule.class,
          SearchContactViewModel_HiltModules.BindsModule.class,
          SearchMessageViewModel_HiltModules.BindsModule.class,
          SearchVoicemailViewModel_HiltModules.BindsModule.class,
          SecurityCodeViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TelnyxIncomingViewModel_HiltModules.BindsModule.class,
          VoicemailViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Component for views hosted directly by an activity. It has no modules and injects no view, so
   * it only exposes bindings inherited from ActivityC and above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Like ViewC, but a child of FragmentC, so views inside a fragment also see fragment bindings;
   * it likewise declares no modules or injectors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Lives across configuration changes and sits between SingletonC and ActivityC. Besides the view
   * model KeyModules, it installs the builder modules for ActivityC and ViewModelC, which makes
   * both its children. It also installs Hilt's lifecycle and SavedStateHandle support modules.
   */
  @Subcomponent(
      modules = {
          AccountViewModel_HiltModules.KeyModule.class,
          AddContactViewModel_HiltModules.KeyModule.class,
          AddToBlocklistViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          BlockListViewModel_HiltModules.KeyModule.class,
          CallLogsViewModel_HiltModules.KeyModule.class,
          ChatBoxViewModel_HiltModules.KeyModule.class,
          ChatViewModel_HiltModules.KeyModule.class,
          ContactDetailViewModel_HiltModules.KeyModule.class,
          ContactsViewModel_HiltModules.KeyModule.class,
          DashboardViewModel_HiltModules.KeyModule.class,
          EditContactViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          KeypadViewModel_HiltModules.KeyModule.class,
          MessageViewModel_HiltModules.KeyModule.class,
          NewMessageViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OutgoingCallingViewModel_HiltModules.KeyModule.class,
          QRScannerViewModel_HiltModules.KeyModule.class,
          SearchCallLogViewModel_HiltModules.KeyModule.class,
          SearchContactViewModel_HiltModules.KeyModule.class,
          SearchMessageViewModel_HiltModules.KeyModule.class,
          SearchVoicemailViewModel_HiltModules.KeyModule.class,
          SecurityCodeViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TelnyxIncomingViewModel_HiltModules.KeyModule.class,
          VoicemailViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    // SingletonC creates this through ActivityRetainedComponentBuilderEntryPoint, which returns
    // the builder by way of the binding in ActivityRetainedCBuilderModule.
    @Subcomponent.Builder
    static interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Child of SingletonC that injects the socket, call and Firebase messaging services. It installs
   * no modules, so the services see only singleton-level bindings.
   */
  @Subcomponent
  public abstract static class ServiceC implements SocketService_GeneratedInjector, TelnyxCallService_GeneratedInjector, TwilioCallService_GeneratedInjector, TorroniaFirebaseMessagingService_GeneratedInjector, ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    static interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltModules.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApp_GeneratedInjector, LogoutBroadcastReceiver_GeneratedInjector, ReAuthBroadcastReceiver_GeneratedInjector, FcmMessageReceiver_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }

  @Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC its child.
   */
  @Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each view model component is a child of the retained
   * component and sees its bindings.
   */
  @Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which places ViewC under the activity component.
   */
  @Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC a child of the fragment component.
   */
  @Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC, as its child, gets the activity bindings.
   */
  @Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in SingletonC alongside ActivityRetainedCBuilderModule, so services share the
   * singleton graph but not the activity-level components.
   */
  @Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }
}
