/*
 * Wires the app's object graph with Dagger Hilt. A singleton component is built once from an
 * ApplicationContextModule. Nested components for retained activity state, activities, fragments,
 * views, ViewModels and services are then created from it through small builders, and each child
 * keeps references to its ancestors so it can reach the longer-lived objects above it. Long-lived
 * objects such as the database, HTTP client, API interfaces and preference stores sit in the
 * singleton component behind caching providers and are built lazily on first use. Repositories and
 * use cases are built fresh whenever a ViewModel, service or injection target asks for them, and
 * they share those singleton objects underneath.
 */
package com.torronia.di;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.torronia.network.ApiInterface;
import com.torronia.network.LogoutBroadcastReceiver;
import com.torronia.network.ReAuthBroadcastReceiver;
import com.torronia.network.ReAuthBroadcastReceiver_MembersInjector;
import com.torronia.network.interfaces.DeviceApiInterface;
import com.torronia.network.websocket.SocketService;
import com.torronia.network.websocket.SocketService_MembersInjector;
import com.torronia.network.websocket.WebSocketTokenUseCase;
import com.torronia.notification.FcmMessageReceiver;
import com.torronia.notification.FcmMessageReceiver_MembersInjector;
import com.torronia.preferences.AccountPreference;
import com.torronia.preferences.ContactDao;
import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.preferences.DevicePreference;
import com.torronia.preferences.LoginPreference;
import com.torronia.preferences.NotificationSettingPreference;
import com.torronia.preferences.UserPreferences;
import com.torronia.repository.AccountRepository;
import com.torronia.repository.AuthenticationRepository;
import com.torronia.repository.BlockRepository;
import com.torronia.repository.CallRepository;
import com.torronia.repository.CommunicationLogRepository;
import com.torronia.repository.ContactRepository;
import com.torronia.repository.CountryRepository;
import com.torronia.repository.DeviceRepository;
import com.torronia.repository.MessageRepository;
import com.torronia.repository.SubscriptionRepository;
import com.torronia.repository.UserRepository;
import com.torronia.repository.VoicemailRepository;
import com.torronia.room.entities.Country;
import com.torronia.services.TelnyxCallService;
import com.torronia.services.TelnyxCallService_MembersInjector;
import com.torronia.services.TwilioCallService;
import com.torronia.services.TwilioCallService_MembersInjector;
import com.torronia.services.fcm.TorroniaFirebaseMessagingService;
import com.torronia.services.fcm.TorroniaFirebaseMessagingService_MembersInjector;
import com.torronia.ui.calling.ServiceAccessTokenRepository;
import com.torronia.ui.calling.activtiy.OutgoingCallActivity;
import com.torronia.ui.calling.activtiy.ReceiveCallActivity;
import com.torronia.ui.calling.activtiy.ReceiveCallActivity_MembersInjector;
import com.torronia.ui.calling.usecases.TwilioAccessTokenUseCase;
import com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel;
import com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel_HiltModules;
import com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel;
import com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel_HiltModules;
import com.torronia.ui.dashboard.ChatBoxActivity;
import com.torronia.ui.dashboard.ChatBoxActivity_MembersInjector;
import com.torronia.ui.dashboard.DashboardActivity;
import com.torronia.ui.dashboard.DashboardActivity_MembersInjector;
import com.torronia.ui.dashboard.fragments.account.view.AccountFragment;
import com.torronia.ui.dashboard.fragments.account.view.NotificationFragment;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel;
import com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel;
import com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel;
import com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel;
import com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel;
import com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.ContactModule_ProvideEmailValidationFactory;
import com.torronia.ui.dashboard.fragments.contacts.ContactModule_ProvideFullNameValidationFactory;
import com.torronia.ui.dashboard.fragments.contacts.ContactModule_ProvidePhoneNoValidationFactory;
import com.torronia.ui.dashboard.fragments.contacts.view.AddContactFragment;
import com.torronia.ui.dashboard.fragments.contacts.view.ContactDetailFragment;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel;
import com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.keypad.view.KeypadFragment;
import com.torronia.ui.dashboard.fragments.keypad.view.KeypadFragment_MembersInjector;
import com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel;
import com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel;
import com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel;
import com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel;
import com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchCallLogUseCase;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchMessageUseCase;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchVoicemailUseCase;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel_HiltModules;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel;
import com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel_HiltModules;
import com.torronia.ui.dashboard.repository.DashboardRepository;
import com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel;
import com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel_HiltModules;
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel;
import com.torronia.ui.dashboard.viewmodel.DashboardViewModel_HiltModules;
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken;
import com.torronia.ui.login.view.MLKitQRScannerActivity;
import com.torronia.ui.login.view.QRScannerActivity;
import com.torronia.ui.login.view.QrLoginActivity;
import com.torronia.ui.login.view.QrLoginActivity_MembersInjector;
import com.torronia.ui.login.view.SecurityCodeSignInActivity;
import com.torronia.ui.login.view.SplashActivity;
import com.torronia.ui.login.viewmodel.QRScannerViewModel;
import com.torronia.ui.login.viewmodel.QRScannerViewModel_HiltModules;
import com.torronia.ui.login.viewmodel.SecurityCodeViewModel;
import com.torronia.ui.login.viewmodel.SecurityCodeViewModel_HiltModules;
import com.torronia.ui.login.viewmodel.SplashViewModel;
import com.torronia.ui.login.viewmodel.SplashViewModel_HiltModules;
import com.torronia.usecases.account.ClearSavedDataUseCase;
import com.torronia.usecases.account.GetAccountStatus;
import com.torronia.usecases.account.Logout;
import com.torronia.usecases.authentication.AuthenticationDeviceUseCase;
import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.GetBlockDetailUseCase;
import com.torronia.usecases.block.GetBlocklistUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;
import com.torronia.usecases.call.GetCallLogUseCase;
import com.torronia.usecases.communication.GetCommunicationId;
import com.torronia.usecases.contact.AddContactUseCase;
import com.torronia.usecases.contact.EditContactUseCase;
import com.torronia.usecases.contact.GetAllContactUseCase;
import com.torronia.usecases.contact.GetCallHistoryUseCase;
import com.torronia.usecases.contact.GetContactList;
import com.torronia.usecases.contact.GetContactUseCase;
import com.torronia.usecases.country.GetCountryListFromDatabase;
import com.torronia.usecases.country.IdentifyCountryUseCase;
import com.torronia.usecases.devices.FirstTimeDeviceRegistrationUseCase;
import com.torronia.usecases.devices.LoginDeviceUseCase;
import com.torronia.usecases.devices.RegisterDeviceUseCase;
import com.torronia.usecases.message.GetConversationUseCase;
import com.torronia.usecases.message.GetMessagesUseCase;
import com.torronia.usecases.message.SendMessage;
import com.torronia.usecases.number.GetNumberListUseCase;
import com.torronia.usecases.subscription.CheckFreeTrialSubscription;
import com.torronia.usecases.user.GetInitAuth;
import com.torronia.usecases.user.GetSavedUserUseCase;
import com.torronia.usecases.user.GetUserProfile;
import com.torronia.usecases.voicemail.GetVoicemailUseCase;
import com.torronia.usecases.workspace.GetWorkspaceUseCase;
import com.torronia.utils.PhoneNumberFormatter;
import com.torronia.utils.numberlist.MyNumberDialog;
import com.torronia.utils.numberlist.MyNumberDialog_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * The unchecked, rawtypes and cast warnings are silenced because the ViewModel provider map stores
 * typed providers under raw Provider casts, and every SwitchingProvider hands back its object
 * through an unchecked (T) cast.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DaggerBaseApp_HiltComponents_SingletonC {
  // No instances are made; the class only holds builder() and the nested component types.
  private DaggerBaseApp_HiltComponents_SingletonC() {
  }

  // Each call returns a new Builder, and each build() on one yields a separate graph with its own
  // cached singletons. Two graphs built this way share no database, HTTP client or preference
  // object.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module before the graph exists. The module is the graph's only
  // source of the Android context, and every context-based provider below reads it from the stored
  // module field.
  public static final class Builder {
    /**
     * Stays null until applicationContextModule() is called; build() refuses to continue in that
     * state.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once through Dagger's checkNotNull, which throws NullPointerException,
     * instead of failing later when a provider first needs the context. Calling it twice keeps the
     * last module passed.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Throws IllegalStateException naming ApplicationContextModule when the setter was never
     * called. Otherwise it hands the module to SingletonCImpl, whose constructor only registers
     * lazy providers, so no database, client or preference object exists yet when this returns.
     */
    public BaseApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Builds the component that sits between the singleton and each activity.
  // SingletonCImpl.retainedComponentBuilder() creates it with the singleton already bound, and the
  // caller must supply a SavedStateHandleHolder before build().
  private static final class ActivityRetainedCBuilder implements BaseApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input; it stays null until the setter runs, and build() checks it.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected immediately, and a second call replaces the first holder. The same builder
     * is returned so the call can be chained straight into build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    /**
     * Fails with IllegalStateException when no holder was set. Each successful call makes a new
     * ActivityRetainedCImpl with its own cached ActivityRetainedLifecycle, so two builds never
     * share a lifecycle.
     */
    @Override
    public BaseApp_HiltComponents.ActivityRetainedC build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // Builds one activity's component under an existing retained component. Both parents are fixed
  // when ActivityRetainedCImpl.activityComponentBuilder() creates this builder, so every activity
  // component made through one retained component shares that retained component and the
  // singleton.
  private static final class ActivityCBuilder implements BaseApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Must be set before build(); it is null until then.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Throws NullPointerException for a null activity, otherwise stores it and returns this
     * builder for chaining.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    /**
     * Throws IllegalStateException when no activity was given. The new ActivityCImpl takes the
     * activity as an argument but keeps only its two parent components.
     */
    @Override
    public BaseApp_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Builds a fragment component beneath an activity component. Its three ancestors come from
  // ActivityCImpl.fragmentComponentBuilder(); only the Fragment itself is supplied by the caller.
  private static final class FragmentCBuilder implements BaseApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input, null until the setter runs.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is refused with NullPointerException; the builder is returned for chaining.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    /**
     * Throws IllegalStateException when no fragment was set, otherwise creates a FragmentCImpl
     * that shares this builder's three ancestor components.
     */
    @Override
    public BaseApp_HiltComponents.FragmentC build() {
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds the component for a view hosted inside a fragment. It carries all four ancestors, so
  // the resulting component sits below the fragment component, whereas ViewCBuilder stops at the
  // activity.
  private static final class ViewWithFragmentCBuilder implements BaseApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Null is refused with NullPointerException; the view is stored for build().
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when no view was set; otherwise the four ancestors and the view
     * go into a new ViewWithFragmentCImpl.
     */
    @Override
    public BaseApp_HiltComponents.ViewWithFragmentC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Builds a view component attached directly to an activity, with no fragment in between.
  // ActivityCImpl.viewComponentBuilder() creates it with the singleton, retained and activity
  // components already fixed.
  private static final class ViewCBuilder implements BaseApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null is refused with NullPointerException; the view is stored for build().
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    /**
     * Throws IllegalStateException when no view was set, otherwise creates a ViewCImpl under this
     * builder's activity component.
     */
    @Override
    public BaseApp_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Builds one ViewModel component per ViewModel creation. Its parent is the retained component,
  // not the activity, so nothing tied to an activity or fragment component can be reached from a
  // ViewModel. Both the SavedStateHandle and the ViewModelLifecycle must be set before build().
  private static final class ViewModelCBuilder implements BaseApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * One of two required inputs, null until savedStateHandle() is called.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * The second required input, null until viewModelLifecycle() is called.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null is refused with NullPointerException; a later call replaces an earlier handle.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Null is refused with NullPointerException; the lifecycle is held until build().
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Checks savedStateHandle first and viewModelLifecycle second, and the first missing one
     * raises IllegalStateException. Each successful call returns a fresh ViewModelCImpl with its
     * own 25 providers.
     */
    @Override
    public BaseApp_HiltComponents.ViewModelC build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Builds a service component directly under the singleton. Services get no activity or retained
  // parent, so only singleton objects and what ServiceCImpl builds itself are available to them.
  private static final class ServiceCBuilder implements BaseApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is refused with NullPointerException; the service is stored for build().
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    /**
     * Throws IllegalStateException when no service was set. The new ServiceCImpl receives the
     * service but keeps only the singleton reference.
     */
    @Override
    public BaseApp_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Defines no bindings and no inject methods of its own; it only keeps references to the chain of
  // parent components above a fragment-hosted view.
  private static final class ViewWithFragmentCImpl extends BaseApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Handles fragment field injection and hands out the ViewModel factory and child view builders.
  // Everything it injects comes from the singleton component, as it holds no providers of its own.
  private static final class FragmentCImpl extends BaseApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * AccountFragment receives nothing through field injection, so the body is empty and calling
     * it leaves the fragment unchanged. AddContactFragment, ContactDetailFragment and
     * NotificationFragment below are handled the same way.
     */
    @Override
    public void injectAccountFragment(AccountFragment accountFragment) {
    }

    @Override
    public void injectAddContactFragment(AddContactFragment addContactFragment) {
    }

    @Override
    public void injectContactDetailFragment(ContactDetailFragment contactDetailFragment) {
    }

    /**
     * Delegates to the private helper that sets the PhoneNumberFormatter field; the helper also
     * returns the instance, which is discarded here.
     */
    @Override
    public void injectKeypadFragment(KeypadFragment keypadFragment) {
      injectKeypadFragment2(keypadFragment);
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
    }

    /**
     * Delegates to the helper that fills three fields of the dialog.
     */
    @Override
    public void injectMyNumberDialog(MyNumberDialog myNumberDialog) {
      injectMyNumberDialog2(myNumberDialog);
    }

    /**
     * Fragments reuse the activity's factory logic, so a ViewModel requested from a fragment is
     * looked up in the same 25-entry key set and built under the same retained component as one
     * requested from its activity. A new factory object is still created on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call returns a new builder bound to this fragment component and all of its ancestors.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Gets a new PhoneNumberFormatter on every injection, though each one wraps the single cached
     * PhoneNumberUtil of the singleton component.
     */
    private KeypadFragment injectKeypadFragment2(KeypadFragment instance) {
      KeypadFragment_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      return instance;
    }

    /**
     * Sets three fields: the cached default-country preference, the cached country list, and a
     * fresh formatter. The list is the very List object every other consumer receives, so any
     * change made to it through one holder is visible to all of them.
     */
    private MyNumberDialog injectMyNumberDialog2(MyNumberDialog instance) {
      MyNumberDialog_MembersInjector.injectCountryDefaultPreference(instance, singletonCImpl.provideCountryDefaultPreferenceProvider.get());
      MyNumberDialog_MembersInjector.injectCountryList(instance, singletonCImpl.provideCountryListFromJSONProvider.get());
      MyNumberDialog_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      return instance;
    }
  }

  // Like the fragment-hosted view component, it defines no bindings or inject methods and only
  // links to its singleton, retained and activity parents.
  private static final class ViewCImpl extends BaseApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Injects fields of activities, supplies the ViewModel key set and factory, and creates fragment
  // and view child builders. All injected values come from SingletonCImpl; the activity passed to
  // the constructor is not stored.
  private static final class ActivityCImpl extends BaseApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to the helper that sets the ContactDao and formatter fields.
     */
    @Override
    public void injectReceiveCallActivity(ReceiveCallActivity receiveCallActivity) {
      injectReceiveCallActivity2(receiveCallActivity);
    }

    /**
     * SecurityCodeSignInActivity has nothing injected into fields, so the body is empty.
     * OutgoingCallActivity, QRScannerActivity, MLKitQRScannerActivity and SplashActivity below get
     * the same empty treatment.
     */
    @Override
    public void injectSecurityCodeSignInActivity(
        SecurityCodeSignInActivity securityCodeSignInActivity) {
    }

    /**
     * Delegates to the helper that sets the formatter and ContactDao fields.
     */
    @Override
    public void injectChatBoxActivity(ChatBoxActivity chatBoxActivity) {
      injectChatBoxActivity2(chatBoxActivity);
    }

    @Override
    public void injectOutgoingCallActivity(OutgoingCallActivity outgoingCallActivity) {
    }

    @Override
    public void injectQRScannerActivity(QRScannerActivity qRScannerActivity) {
    }

    @Override
    public void injectMLKitQRScannerActivity(MLKitQRScannerActivity mLKitQRScannerActivity) {
    }

    @Override
    public void injectSplashActivity(SplashActivity splashActivity) {
    }

    /**
     * Delegates to the helper that sets the two preference fields.
     */
    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    /**
     * Delegates to the helper that sets the device preference field.
     */
    @Override
    public void injectQrLoginActivity(QrLoginActivity qrLoginActivity) {
      injectQrLoginActivity2(qrLoginActivity);
    }

    /**
     * Combines the ViewModel key set with a new ViewModelCBuilder and passes both to the Hilt
     * factory. Because that builder starts from this activity's retained component, every
     * ViewModel created through the factory hangs off the retained component rather than the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists the 25 ViewModel classes this graph can build, keyed by fully qualified class-name
     * strings; LazyClassKeyMap matches a requested Class by its name. Example: asking for
     * KeypadViewModel.class looks up
     * "com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel" and finds an entry. A
     * class missing here is not found. The size hint of 25 equals the entry count; adding a
     * ViewModel means adding it here, in both LazyClassKeyProvider classes, in ViewModelCImpl's
     * provider map and in its switch.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(25).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel, AccountViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel, AddContactViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel, AddToBlocklistViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel, BlockListViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel, CallLogsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel, ChatBoxViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel, ChatViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel, ContactDetailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel, ContactsViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_viewmodel_DashboardViewModel, DashboardViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel, EditContactViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel, KeypadViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel, MessageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel, NewMessageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel, NotificationViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel, OutgoingCallingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_QRScannerViewModel, QRScannerViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel, SearchCallLogViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel, SearchContactViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel, SearchMessageViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel, SearchVoicemailViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_SecurityCodeViewModel, SecurityCodeViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_SplashViewModel, SplashViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel, TelnyxIncomingViewModel_HiltModules.KeyModule.provide()).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel, VoicemailViewModel_HiltModules.KeyModule.provide()).build());
    }

    /**
     * Each call returns a new ViewModel component builder tied to this activity's retained
     * component.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each call returns a new fragment builder carrying this component and its two parents.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call returns a new view builder for views attached directly to this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the single cached ContactDao and a newly built formatter; neither value depends on the
     * other.
     */
    private ReceiveCallActivity injectReceiveCallActivity2(ReceiveCallActivity instance) {
      ReceiveCallActivity_MembersInjector.injectContactDao(instance, singletonCImpl.provideContactDaoProvider.get());
      ReceiveCallActivity_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      return instance;
    }

    /**
     * Same two kinds of value as ReceiveCallActivity, set in the opposite order: a fresh
     * formatter, then the cached ContactDao.
     */
    private ChatBoxActivity injectChatBoxActivity2(ChatBoxActivity instance) {
      ChatBoxActivity_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      ChatBoxActivity_MembersInjector.injectContactDao(instance, singletonCImpl.provideContactDaoProvider.get());
      return instance;
    }

    /**
     * Both preferences are the singleton-cached instances. The LoginPreference comes from the
     * provider named for token preferences, which is the only LoginPreference binding in the
     * graph.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      DashboardActivity_MembersInjector.injectLoginPreferences(instance, singletonCImpl.provideTokenPreferenceProvider.get());
      return instance;
    }

    /**
     * The DevicePreference is the cached object that SecurityCodeViewModel and
     * RegisterDeviceUseCase also receive.
     */
    private QrLoginActivity injectQrLoginActivity2(QrLoginActivity instance) {
      QrLoginActivity_MembersInjector.injectDevicePreference(instance, singletonCImpl.provideDevicePreferenceProvider.get());
      return instance;
    }

    /**
     * Holds the class-name strings used as keys by getViewModelKeys. Each string must equal the
     * ViewModel's fully qualified name exactly, because lookups compare against the requested
     * class's name; a misspelt string compiles fine but leaves that ViewModel unfindable.
     */
    private static final class LazyClassKeyProvider {
      static String com_torronia_ui_login_viewmodel_SplashViewModel = "com.torronia.ui.login.viewmodel.SplashViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel";

      static String com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel = "com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel";

      static String com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel = "com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel";

      static String com_torronia_ui_login_viewmodel_SecurityCodeViewModel = "com.torronia.ui.login.viewmodel.SecurityCodeViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel";

      static String com_torronia_ui_login_viewmodel_QRScannerViewModel = "com.torronia.ui.login.viewmodel.QRScannerViewModel";

      static String com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel = "com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel";

      static String com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel = "com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel";

      static String com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel = "com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel";

      static String com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel = "com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel";

      static String com_torronia_ui_dashboard_viewmodel_DashboardViewModel = "com.torronia.ui.dashboard.viewmodel.DashboardViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel";

      OutgoingCallingViewModel com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel2;

      TelnyxIncomingViewModel com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel2;

      AccountViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel2;

      AddToBlocklistViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel2;

      BlockListViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel2;

      NotificationViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel2;

      CallLogsViewModel com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel2;

      VoicemailViewModel com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel2;

      AddContactViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel2;

      ContactDetailViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel2;

      ContactsViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel2;

      EditContactViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel2;

      KeypadViewModel com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel2;

      ChatViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel2;

      MessageViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel2;

      NewMessageViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel2;

      SearchCallLogViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel2;

      SearchContactViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel2;

      SearchMessageViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel2;

      SearchVoicemailViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel2;

      ChatBoxViewModel com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel2;

      DashboardViewModel com_torronia_ui_dashboard_viewmodel_DashboardViewModel2;

      QRScannerViewModel com_torronia_ui_login_viewmodel_QRScannerViewModel2;

      SecurityCodeViewModel com_torronia_ui_login_viewmodel_SecurityCodeViewModel2;

      SplashViewModel com_torronia_ui_login_viewmodel_SplashViewModel2;
    }
  }

  // One instance exists per ViewModel being created. It holds a provider for each of the 25
  // ViewModels and builds their repositories and use cases fresh on every call, drawing the shared
  // API interface, database and preferences from SingletonCImpl.
  private static final class ViewModelCImpl extends BaseApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * These providers are assigned in initialize() and read by getHiltViewModelMap(). None is
     * wrapped in DoubleCheck, so each get() constructs a new ViewModel along with new repositories
     * and use cases.
     */
    private Provider<AccountViewModel> accountViewModelProvider;

    private Provider<AddContactViewModel> addContactViewModelProvider;

    private Provider<AddToBlocklistViewModel> addToBlocklistViewModelProvider;

    private Provider<BlockListViewModel> blockListViewModelProvider;

    private Provider<CallLogsViewModel> callLogsViewModelProvider;

    private Provider<ChatBoxViewModel> chatBoxViewModelProvider;

    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<ContactDetailViewModel> contactDetailViewModelProvider;

    private Provider<ContactsViewModel> contactsViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<EditContactViewModel> editContactViewModelProvider;

    private Provider<KeypadViewModel> keypadViewModelProvider;

    private Provider<MessageViewModel> messageViewModelProvider;

    private Provider<NewMessageViewModel> newMessageViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OutgoingCallingViewModel> outgoingCallingViewModelProvider;

    private Provider<QRScannerViewModel> qRScannerViewModelProvider;

    private Provider<SearchCallLogViewModel> searchCallLogViewModelProvider;

    private Provider<SearchContactViewModel> searchContactViewModelProvider;

    private Provider<SearchMessageViewModel> searchMessageViewModelProvider;

    private Provider<SearchVoicemailViewModel> searchVoicemailViewModelProvider;

    private Provider<SecurityCodeViewModel> securityCodeViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    private Provider<TelnyxIncomingViewModel> telnyxIncomingViewModelProvider;

    private Provider<VoicemailViewModel> voicemailViewModelProvider;

    /**
     * The parent references are assigned before initialize(), because the providers created there
     * capture singletonCImpl and activityRetainedCImpl; running initialize first would give every
     * provider null parents.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Creates a new UserRepository on every call from the cached API interface and user
     * preferences. getSavedUserUseCase, getUserProfile and getInitAuth each call it, so those use
     * cases never share a repository object.
     */
    private UserRepository userRepository() {
      return new UserRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideUserPreferencesProvider.get());
    }

    private GetSavedUserUseCase getSavedUserUseCase() {
      return new GetSavedUserUseCase(userRepository());
    }

    /**
     * Needs three singleton objects. AccountViewModel (case 0) reaches it three times, through
     * getAccountStatus(), directly, and through logout(), so it ends up with three separate
     * AccountRepository instances over the same cached API interface and preferences.
     */
    private AccountRepository accountRepository() {
      return new AccountRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAccountPreferenceProvider.get(), singletonCImpl.provideNotificationSettingPreferenceProvider.get());
    }

    private GetAccountStatus getAccountStatus() {
      return new GetAccountStatus(accountRepository());
    }

    /**
     * Takes the application Context straight from the stored module on each call rather than
     * through a cached provider, together with the single cached database.
     */
    private ClearSavedDataUseCase clearSavedDataUseCase() {
      return new ClearSavedDataUseCase(singletonCImpl.provideDatabaseProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * The LoginPreference and CountryDefaultPreference are cached singletons; only the
     * AccountRepository is new.
     */
    private Logout logout() {
      return new Logout(singletonCImpl.provideTokenPreferenceProvider.get(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), accountRepository());
    }

    /**
     * Uses the singleton-level contactRepository(), which still creates a new ContactRepository
     * per call over the shared ContactDao.
     */
    private AddContactUseCase addContactUseCase() {
      return new AddContactUseCase(singletonCImpl.contactRepository());
    }

    /**
     * Combines the API interface, the database and the JSON-based country list. The list is the
     * single cached instance, so every CountryRepository sees the same List object.
     */
    private CountryRepository countryRepository() {
      return new CountryRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.provideCountryListFromJSONProvider.get());
    }

    /**
     * Each call builds a new CountryRepository underneath; AddContactViewModel,
     * AddToBlocklistViewModel, EditContactViewModel, KeypadViewModel and NewMessageViewModel all
     * use this path.
     */
    private GetCountryListFromDatabase getCountryListFromDatabase() {
      return new GetCountryListFromDatabase(countryRepository());
    }

    /**
     * Needs only the API interface; blockContactUseCase, unblockContactUseCase,
     * getBlocklistUseCase and getBlockDetailUseCase each create their own copy through this
     * method.
     */
    private BlockRepository blockRepository() {
      return new BlockRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private BlockContactUseCase blockContactUseCase() {
      return new BlockContactUseCase(blockRepository());
    }

    /**
     * The cached country list reaches this use case twice: inside its new CountryRepository and as
     * its own second argument.
     */
    private IdentifyCountryUseCase identifyCountryUseCase() {
      return new IdentifyCountryUseCase(countryRepository(), singletonCImpl.provideCountryListFromJSONProvider.get());
    }

    /**
     * Backs the four search use cases, each of which calls this method and so holds its own
     * SearchRepository.
     */
    private SearchRepository searchRepository() {
      return new SearchRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Shared by the contact search screen, the keypad, the block-list adder and the new-message
     * screen; each gets a separate instance.
     */
    private SearchContactUseCase searchContactUseCase() {
      return new SearchContactUseCase(searchRepository());
    }

    private GetBlocklistUseCase getBlocklistUseCase() {
      return new GetBlocklistUseCase(blockRepository());
    }

    private UnblockContactUseCase unblockContactUseCase() {
      return new UnblockContactUseCase(blockRepository());
    }

    /**
     * ChatBoxViewModel and DashboardViewModel receive it directly, and getWorkspaceUseCase and
     * getNumberListUseCase each create one more, so DashboardViewModel holds three separate
     * DashboardRepository objects in total.
     */
    private DashboardRepository dashboardRepository() {
      return new DashboardRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Wraps a new ContactRepository over the shared ContactDao; ChatBoxViewModel, ChatViewModel
     * and ContactDetailViewModel each get their own.
     */
    private GetContactUseCase getContactUseCase() {
      return new GetContactUseCase(singletonCImpl.contactRepository());
    }

    /**
     * Needs only the API interface. getConversationUseCase, sendMessage and getMessagesUseCase
     * each build a separate MessageRepository through this method.
     */
    private MessageRepository messageRepository() {
      return new MessageRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private GetConversationUseCase getConversationUseCase() {
      return new GetConversationUseCase(messageRepository());
    }

    /**
     * ChatBoxViewModel and ChatViewModel each get a SendMessage whose repository is not shared
     * with the conversation use case passed alongside it.
     */
    private SendMessage sendMessage() {
      return new SendMessage(messageRepository());
    }

    private GetBlockDetailUseCase getBlockDetailUseCase() {
      return new GetBlockDetailUseCase(blockRepository());
    }

    /**
     * Uses the contact repository rather than the call repository, so call history for a contact
     * comes through ContactRepository.
     */
    private GetCallHistoryUseCase getCallHistoryUseCase() {
      return new GetCallHistoryUseCase(singletonCImpl.contactRepository());
    }

    /**
     * Only ContactsViewModel uses this path, through getCommunicationId().
     */
    private CommunicationLogRepository communicationLogRepository() {
      return new CommunicationLogRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private GetCommunicationId getCommunicationId() {
      return new GetCommunicationId(communicationLogRepository());
    }

    /**
     * Feeds getCallLogUseCase, which only DashboardViewModel receives.
     */
    private CallRepository callRepository() {
      return new CallRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private GetCallLogUseCase getCallLogUseCase() {
      return new GetCallLogUseCase(callRepository());
    }

    /**
     * Feeds getVoicemailUseCase, which only DashboardViewModel receives.
     */
    private VoicemailRepository voicemailRepository() {
      return new VoicemailRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private GetVoicemailUseCase getVoicemailUseCase() {
      return new GetVoicemailUseCase(voicemailRepository());
    }

    private GetMessagesUseCase getMessagesUseCase() {
      return new GetMessagesUseCase(messageRepository());
    }

    private GetUserProfile getUserProfile() {
      return new GetUserProfile(userRepository());
    }

    /**
     * Like getAllContactUseCase below, it wraps a fresh ContactRepository over the shared
     * ContactDao.
     */
    private GetContactList getContactList() {
      return new GetContactList(singletonCImpl.contactRepository());
    }

    /**
     * Builds on its own UserRepository, separate from the one inside getUserProfile even when both
     * go to the same DashboardViewModel.
     */
    private GetInitAuth getInitAuth() {
      return new GetInitAuth(userRepository());
    }

    private GetWorkspaceUseCase getWorkspaceUseCase() {
      return new GetWorkspaceUseCase(dashboardRepository());
    }

    private GetNumberListUseCase getNumberListUseCase() {
      return new GetNumberListUseCase(dashboardRepository());
    }

    private GetAllContactUseCase getAllContactUseCase() {
      return new GetAllContactUseCase(singletonCImpl.contactRepository());
    }

    /**
     * Used only by EditContactViewModel, which also gets an addContactUseCase with its own
     * repository.
     */
    private EditContactUseCase editContactUseCase() {
      return new EditContactUseCase(singletonCImpl.contactRepository());
    }

    private SubscriptionRepository subscriptionRepository() {
      return new SubscriptionRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    /**
     * Only MessageViewModel receives this, and nothing else in the graph uses
     * SubscriptionRepository.
     */
    private CheckFreeTrialSubscription checkFreeTrialSubscription() {
      return new CheckFreeTrialSubscription(subscriptionRepository());
    }

    /**
     * Same construction as the ServiceCImpl method of the same name: the cached API interface plus
     * the shared ContactDao.
     */
    private ServiceAccessTokenRepository serviceAccessTokenRepository() {
      return new ServiceAccessTokenRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContactDaoProvider.get());
    }

    private TwilioAccessTokenUseCase twilioAccessTokenUseCase() {
      return new TwilioAccessTokenUseCase(serviceAccessTokenRepository());
    }

    /**
     * Uses DeviceApiInterface rather than ApiInterface; both are built from the same base URL
     * function and the same cached OkHttpClient (SingletonCImpl cases 1 and 15).
     */
    private DeviceRepository deviceRepository() {
      return new DeviceRepository(singletonCImpl.provideDeviceApiInterfaceProvider.get());
    }

    private FirstTimeDeviceRegistrationUseCase firstTimeDeviceRegistrationUseCase() {
      return new FirstTimeDeviceRegistrationUseCase(deviceRepository());
    }

    /**
     * Pairs a new DeviceRepository with the cached DevicePreference.
     */
    private RegisterDeviceUseCase registerDeviceUseCase() {
      return new RegisterDeviceUseCase(deviceRepository(), singletonCImpl.provideDevicePreferenceProvider.get());
    }

    /**
     * Pairs a new DeviceRepository with the LoginPreference from the token-preference provider.
     */
    private LoginDeviceUseCase loginDeviceUseCase() {
      return new LoginDeviceUseCase(deviceRepository(), singletonCImpl.provideTokenPreferenceProvider.get());
    }

    /**
     * Nests the two use cases above, and each builds its own DeviceRepository. With
     * firstTimeDeviceRegistrationUseCase also passed in, a QRScannerViewModel holds three
     * DeviceRepository instances over the one cached DeviceApiInterface.
     */
    private AuthenticationDeviceUseCase authenticationDeviceUseCase() {
      return new AuthenticationDeviceUseCase(registerDeviceUseCase(), loginDeviceUseCase());
    }

    private SearchCallLogUseCase searchCallLogUseCase() {
      return new SearchCallLogUseCase(searchRepository());
    }

    private SearchMessageUseCase searchMessageUseCase() {
      return new SearchMessageUseCase(searchRepository());
    }

    private SearchVoicemailUseCase searchVoicemailUseCase() {
      return new SearchVoicemailUseCase(searchRepository());
    }

    /**
     * Pairs each provider field with its switch id, and that id is the only link between a field
     * and the case that builds it. Example: searchContactViewModelProvider gets id 18, and case 18
     * returns a SearchContactViewModel. The ids run from 0 to 24 in alphabetical order of the
     * ViewModel names; giving a field the wrong id makes its get() return a different ViewModel
     * class.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.accountViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addToBlocklistViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.blockListViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.callLogsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.chatBoxViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.chatViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.contactDetailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.contactsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.dashboardViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.editContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.keypadViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.messageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.newMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.outgoingCallingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.qRScannerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.searchCallLogViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.searchContactViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.searchMessageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.searchVoicemailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.securityCodeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.telnyxIncomingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.voicemailViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Maps the same 25 class-name keys as ActivityCImpl.getViewModelKeys to this component's
     * providers. Looking up a class yields its provider, and calling get() on it creates the
     * ViewModel with fresh dependencies. Keys must match those in the activity's key set for a
     * ViewModel to be both recognised and built.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(25).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel, ((Provider) accountViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel, ((Provider) addContactViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel, ((Provider) addToBlocklistViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel, ((Provider) blockListViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel, ((Provider) callLogsViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel, ((Provider) chatBoxViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel, ((Provider) chatViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel, ((Provider) contactDetailViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel, ((Provider) contactsViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_viewmodel_DashboardViewModel, ((Provider) dashboardViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel, ((Provider) editContactViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel, ((Provider) keypadViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel, ((Provider) messageViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel, ((Provider) newMessageViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel, ((Provider) notificationViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel, ((Provider) outgoingCallingViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_QRScannerViewModel, ((Provider) qRScannerViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel, ((Provider) searchCallLogViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel, ((Provider) searchContactViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel, ((Provider) searchMessageViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel, ((Provider) searchVoicemailViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_SecurityCodeViewModel, ((Provider) securityCodeViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_login_viewmodel_SplashViewModel, ((Provider) splashViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel, ((Provider) telnyxIncomingViewModelProvider)).put(LazyClassKeyProvider.com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel, ((Provider) voicemailViewModelProvider)).build());
    }

    /**
     * Returns an empty map: no ViewModel in this graph has an assisted factory, so all 25 are
     * created through getHiltViewModelMap.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * Repeats the key strings of the activity's LazyClassKeyProvider. The two copies must stay
     * identical, since one decides which classes are recognised and the other supplies the
     * provider for each.
     */
    private static final class LazyClassKeyProvider {
      static String com_torronia_ui_login_viewmodel_SplashViewModel = "com.torronia.ui.login.viewmodel.SplashViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel";

      static String com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel = "com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel";

      static String com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel = "com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel";

      static String com_torronia_ui_login_viewmodel_SecurityCodeViewModel = "com.torronia.ui.login.viewmodel.SecurityCodeViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel";

      static String com_torronia_ui_login_viewmodel_QRScannerViewModel = "com.torronia.ui.login.viewmodel.QRScannerViewModel";

      static String com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel = "com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel";

      static String com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel = "com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel";

      static String com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel = "com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel";

      static String com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel = "com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel";

      static String com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel = "com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel";

      static String com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel = "com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel";

      static String com_torronia_ui_dashboard_viewmodel_DashboardViewModel = "com.torronia.ui.dashboard.viewmodel.DashboardViewModel";

      static String com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel = "com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel";

      static String com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel = "com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel";

      AccountViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_AccountViewModel2;

      AddContactViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_AddContactViewModel2;

      AddToBlocklistViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_AddToBlocklistViewModel2;

      BlockListViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_BlockListViewModel2;

      CallLogsViewModel com_torronia_ui_dashboard_fragments_call_viewmodel_CallLogsViewModel2;

      ChatBoxViewModel com_torronia_ui_dashboard_viewmodel_ChatBoxViewModel2;

      ChatViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_ChatViewModel2;

      ContactDetailViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactDetailViewModel2;

      ContactsViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_ContactsViewModel2;

      DashboardViewModel com_torronia_ui_dashboard_viewmodel_DashboardViewModel2;

      EditContactViewModel com_torronia_ui_dashboard_fragments_contacts_viewmodel_EditContactViewModel2;

      KeypadViewModel com_torronia_ui_dashboard_fragments_keypad_viewmodel_KeypadViewModel2;

      MessageViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_MessageViewModel2;

      NewMessageViewModel com_torronia_ui_dashboard_fragments_message_viewmodel_NewMessageViewModel2;

      NotificationViewModel com_torronia_ui_dashboard_fragments_account_viewmodel_NotificationViewModel2;

      OutgoingCallingViewModel com_torronia_ui_calling_viewmodel_OutgoingCallingViewModel2;

      QRScannerViewModel com_torronia_ui_login_viewmodel_QRScannerViewModel2;

      SearchCallLogViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchCallLogViewModel2;

      SearchContactViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchContactViewModel2;

      SearchMessageViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchMessageViewModel2;

      SearchVoicemailViewModel com_torronia_ui_dashboard_fragments_search_viewmodel_SearchVoicemailViewModel2;

      SecurityCodeViewModel com_torronia_ui_login_viewmodel_SecurityCodeViewModel2;

      SplashViewModel com_torronia_ui_login_viewmodel_SplashViewModel2;

      TelnyxIncomingViewModel com_torronia_ui_calling_viewmodel_TelnyxIncomingViewModel2;

      VoicemailViewModel com_torronia_ui_dashboard_fragments_call_viewmodel_VoicemailViewModel2;
    }

    /**
     * One class serves all 25 ViewModel providers, and the id chosen in initialize() selects which
     * constructor get() calls. Each get() builds its dependencies through viewModelCImpl's factory
     * methods, so nothing is cached between calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; valid values run from 0 to 24.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Any id outside 0 to 24 reaches the default branch and throws an AssertionError carrying
       * that id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // AccountViewModel gets three AccountRepository instances, as worked through at
          // accountRepository().
          case 0: // com.torronia.ui.dashboard.fragments.account.viewmodel.AccountViewModel 
          return (T) new AccountViewModel(viewModelCImpl.getSavedUserUseCase(), viewModelCImpl.getAccountStatus(), viewModelCImpl.clearSavedDataUseCase(), viewModelCImpl.accountRepository(), viewModelCImpl.logout());

          // The three validators come from static ContactModule methods called afresh for each
          // ViewModel. The last argument uses the singleton-level contactRepository(), which still
          // creates a new repository per call.
          case 1: // com.torronia.ui.dashboard.fragments.contacts.viewmodel.AddContactViewModel 
          return (T) new AddContactViewModel(viewModelCImpl.addContactUseCase(), ContactModule_ProvideFullNameValidationFactory.provideFullNameValidation(), ContactModule_ProvidePhoneNoValidationFactory.providePhoneNoValidation(), ContactModule_ProvideEmailValidationFactory.provideEmailValidation(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), viewModelCImpl.getCountryListFromDatabase(), singletonCImpl.contactRepository());

          // Mixes fresh use cases with the cached default-country preference and a new formatter
          // over the shared PhoneNumberUtil.
          case 2: // com.torronia.ui.dashboard.fragments.account.viewmodel.AddToBlocklistViewModel 
          return (T) new AddToBlocklistViewModel(viewModelCImpl.blockContactUseCase(), viewModelCImpl.searchContactUseCase(), viewModelCImpl.getCountryListFromDatabase(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), singletonCImpl.phoneNumberFormatter());

          // The formatter comes first here, before the two block use cases.
          case 3: // com.torronia.ui.dashboard.fragments.account.viewmodel.BlockListViewModel 
          return (T) new BlockListViewModel(singletonCImpl.phoneNumberFormatter(), viewModelCImpl.getBlocklistUseCase(), viewModelCImpl.unblockContactUseCase());

          case 4: // com.torronia.ui.dashboard.fragments.call.viewmodel.CallLogsViewModel 
          return (T) new CallLogsViewModel(viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase());

          // ChatBoxViewModel is the only chat ViewModel given a DashboardRepository; ChatViewModel
          // below gets country lookup and block handling instead.
          case 5: // com.torronia.ui.dashboard.viewmodel.ChatBoxViewModel 
          return (T) new ChatBoxViewModel(viewModelCImpl.dashboardRepository(), viewModelCImpl.getContactUseCase(), viewModelCImpl.getConversationUseCase(), viewModelCImpl.sendMessage());

          // Takes seven arguments: the same contact, conversation and send-message use cases as
          // ChatBoxViewModel, plus country identification and three block-related use cases, each
          // built on its own repository.
          case 6: // com.torronia.ui.dashboard.fragments.message.viewmodel.ChatViewModel 
          return (T) new ChatViewModel(viewModelCImpl.getContactUseCase(), viewModelCImpl.getConversationUseCase(), viewModelCImpl.sendMessage(), viewModelCImpl.identifyCountryUseCase(), viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase(), viewModelCImpl.getBlockDetailUseCase());

          // Seven arguments, ending with a new formatter; its four block-related and country use
          // cases each hold separate repositories.
          case 7: // com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactDetailViewModel 
          return (T) new ContactDetailViewModel(viewModelCImpl.getContactUseCase(), viewModelCImpl.getCallHistoryUseCase(), viewModelCImpl.identifyCountryUseCase(), viewModelCImpl.getBlockDetailUseCase(), viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase(), singletonCImpl.phoneNumberFormatter());

          // Gets a communication-id use case and a fresh ContactRepository over the shared
          // ContactDao.
          case 8: // com.torronia.ui.dashboard.fragments.contacts.viewmodel.ContactsViewModel 
          return (T) new ContactsViewModel(viewModelCImpl.getCommunicationId(), singletonCImpl.contactRepository());

          // This case has the widest dependency set in the switch: three fresh DashboardRepository
          // objects, new repositories behind each use case, and the cached OkHttpClient and
          // country list shared with the rest of the graph.
          case 9: // com.torronia.ui.dashboard.viewmodel.DashboardViewModel 
          // Takes eighteen arguments, whose order must match the DashboardViewModel constructor
          // exactly. It receives the Application object rather than a plain Context, and its
          // LoginPreference comes from the binding named provideTokenPreference.
          return (T) new DashboardViewModel(viewModelCImpl.dashboardRepository(), viewModelCImpl.countryRepository(), viewModelCImpl.getCallLogUseCase(), viewModelCImpl.getVoicemailUseCase(), viewModelCImpl.getMessagesUseCase(), singletonCImpl.provideTokenPreferenceProvider.get(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), viewModelCImpl.getUserProfile(), viewModelCImpl.getContactList(), viewModelCImpl.getAccountStatus(), viewModelCImpl.getInitAuth(), viewModelCImpl.getWorkspaceUseCase(), viewModelCImpl.getNumberListUseCase(), viewModelCImpl.getAllContactUseCase(), singletonCImpl.provideOkHttpClientProvider.get(), HiltModules_BaseUrlFactory.baseUrl(), singletonCImpl.provideCountryListFromJSONProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));

          // The cached country list reaches it twice: inside the CountryRepository of
          // getCountryListFromDatabase and as its own last argument.
          case 10: // com.torronia.ui.dashboard.fragments.contacts.viewmodel.EditContactViewModel 
          return (T) new EditContactViewModel(viewModelCImpl.editContactUseCase(), viewModelCImpl.addContactUseCase(), ContactModule_ProvideFullNameValidationFactory.provideFullNameValidation(), ContactModule_ProvidePhoneNoValidationFactory.providePhoneNoValidation(), ContactModule_ProvideEmailValidationFactory.provideEmailValidation(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), viewModelCImpl.getCountryListFromDatabase(), singletonCImpl.provideCountryListFromJSONProvider.get());

          // Shares the cached default-country preference with the other dial and contact screens;
          // its ContactRepository is new.
          case 11: // com.torronia.ui.dashboard.fragments.keypad.viewmodel.KeypadViewModel 
          return (T) new KeypadViewModel(viewModelCImpl.getCountryListFromDatabase(), viewModelCImpl.searchContactUseCase(), singletonCImpl.provideCountryDefaultPreferenceProvider.get(), singletonCImpl.contactRepository());

          // Receives only the free-trial check built on a new SubscriptionRepository.
          case 12: // com.torronia.ui.dashboard.fragments.message.viewmodel.MessageViewModel 
          return (T) new MessageViewModel(viewModelCImpl.checkFreeTrialSubscription());

          case 13: // com.torronia.ui.dashboard.fragments.message.viewmodel.NewMessageViewModel 
          return (T) new NewMessageViewModel(viewModelCImpl.searchContactUseCase(), viewModelCImpl.getCountryListFromDatabase(), singletonCImpl.provideCountryDefaultPreferenceProvider.get());

          // Gets a new AccountRepository and the cached notification-setting preference, which
          // that repository also holds.
          case 14: // com.torronia.ui.dashboard.fragments.account.viewmodel.NotificationViewModel 
          return (T) new NotificationViewModel(viewModelCImpl.accountRepository(), singletonCImpl.provideNotificationSettingPreferenceProvider.get());

          // The token use case builds a ServiceAccessTokenRepository over the cached API interface
          // and the shared ContactDao.
          case 15: // com.torronia.ui.calling.viewmodel.OutgoingCallingViewModel 
          return (T) new OutgoingCallingViewModel(viewModelCImpl.twilioAccessTokenUseCase());

          // See authenticationDeviceUseCase() for how three DeviceRepository objects end up in
          // this ViewModel.
          case 16: // com.torronia.ui.login.viewmodel.QRScannerViewModel 
          return (T) new QRScannerViewModel(viewModelCImpl.firstTimeDeviceRegistrationUseCase(), viewModelCImpl.authenticationDeviceUseCase());

          // Like the voicemail search case, it pairs its search use case with block and unblock
          // use cases.
          case 17: // com.torronia.ui.dashboard.fragments.search.viewmodel.SearchCallLogViewModel 
          return (T) new SearchCallLogViewModel(viewModelCImpl.searchCallLogUseCase(), viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase());

          case 18: // com.torronia.ui.dashboard.fragments.search.viewmodel.SearchContactViewModel 
          return (T) new SearchContactViewModel(viewModelCImpl.searchContactUseCase());

          case 19: // com.torronia.ui.dashboard.fragments.search.viewmodel.SearchMessageViewModel 
          return (T) new SearchMessageViewModel(viewModelCImpl.searchMessageUseCase());

          case 20: // com.torronia.ui.dashboard.fragments.search.viewmodel.SearchVoicemailViewModel 
          return (T) new SearchVoicemailViewModel(viewModelCImpl.searchVoicemailUseCase(), viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase());

          // The DevicePreference is the same cached object QrLoginActivity receives, while
          // loginDeviceUseCase brings its own DeviceRepository.
          case 21: // com.torronia.ui.login.viewmodel.SecurityCodeViewModel 
          return (T) new SecurityCodeViewModel(viewModelCImpl.loginDeviceUseCase(), singletonCImpl.provideDevicePreferenceProvider.get());

          // Unlike the other cases it receives a singleton-cached use case, so every
          // SplashViewModel shares the single AccessTokenFromRefreshToken that
          // ReAuthBroadcastReceiver also gets.
          case 22: // com.torronia.ui.login.viewmodel.SplashViewModel 
          return (T) new SplashViewModel(singletonCImpl.provideAccessTokenFromRefreshTokenProvider.get());

          // Takes no constructor arguments, so it draws nothing from the graph.
          case 23: // com.torronia.ui.calling.viewmodel.TelnyxIncomingViewModel 
          return (T) new TelnyxIncomingViewModel();

          // Same two dependencies as CallLogsViewModel in case 4.
          case 24: // com.torronia.ui.dashboard.fragments.call.viewmodel.VoicemailViewModel 
          return (T) new VoicemailViewModel(viewModelCImpl.blockContactUseCase(), viewModelCImpl.unblockContactUseCase());

          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects fields of the four services. Like ViewModelCImpl it rebuilds repositories and use
  // cases on each call and takes cached objects from SingletonCImpl; it holds no caching providers
  // of its own.
  private static final class ServiceCImpl extends BaseApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Delegates to the helper that sets the socket token use case.
     */
    @Override
    public void injectSocketService(SocketService socketService) {
      injectSocketService2(socketService);
    }

    /**
     * Delegates to the helper that sets seven fields of TelnyxCallService.
     */
    @Override
    public void injectTelnyxCallService(TelnyxCallService telnyxCallService) {
      injectTelnyxCallService2(telnyxCallService);
    }

    /**
     * Delegates to the helper that sets seven fields of TwilioCallService.
     */
    @Override
    public void injectTwilioCallService(TwilioCallService twilioCallService) {
      injectTwilioCallService2(twilioCallService);
    }

    /**
     * Delegates to the helper that sets the ContactDao field.
     */
    @Override
    public void injectTorroniaFirebaseMessagingService(
        TorroniaFirebaseMessagingService torroniaFirebaseMessagingService) {
      injectTorroniaFirebaseMessagingService2(torroniaFirebaseMessagingService);
    }

    /**
     * Mirrors the ViewModelCImpl method of the same name; a service component has no ViewModel
     * component to borrow from, so it builds its own.
     */
    private DashboardRepository dashboardRepository() {
      return new DashboardRepository(singletonCImpl.provideApiServiceProvider.get());
    }

    private WebSocketTokenUseCase webSocketTokenUseCase() {
      return new WebSocketTokenUseCase(dashboardRepository());
    }

    /**
     * Each SocketService injection gets a fresh WebSocketTokenUseCase over a fresh
     * DashboardRepository.
     */
    private SocketService injectSocketService2(SocketService instance) {
      SocketService_MembersInjector.injectSocketTokenUseCase(instance, webSocketTokenUseCase());
      return instance;
    }

    /**
     * Same construction as in ViewModelCImpl: the cached API interface plus the shared ContactDao.
     */
    private ServiceAccessTokenRepository serviceAccessTokenRepository() {
      return new ServiceAccessTokenRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideContactDaoProvider.get());
    }

    /**
     * Wraps a fresh ContactRepository; only TwilioCallService uses it.
     */
    private GetContactUseCase getContactUseCase() {
      return new GetContactUseCase(singletonCImpl.contactRepository());
    }

    /**
     * Sets seven fields. The ServiceAccessTokenRepository, ContactRepository and
     * PhoneNumberFormatter are new per service instance, whereas the LoginPreference, API
     * interface, AccountPreference and UserPreferences are the singleton-cached ones.
     */
    private TelnyxCallService injectTelnyxCallService2(TelnyxCallService instance) {
      TelnyxCallService_MembersInjector.injectServiceAccessTokenRepository(instance, serviceAccessTokenRepository());
      TelnyxCallService_MembersInjector.injectLoginPreferences(instance, singletonCImpl.provideTokenPreferenceProvider.get());
      TelnyxCallService_MembersInjector.injectContactRepository(instance, singletonCImpl.contactRepository());
      TelnyxCallService_MembersInjector.injectApiInterface(instance, singletonCImpl.provideApiServiceProvider.get());
      TelnyxCallService_MembersInjector.injectAccountPreference(instance, singletonCImpl.provideAccountPreferenceProvider.get());
      TelnyxCallService_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      TelnyxCallService_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      return instance;
    }

    /**
     * Unlike TelnyxCallService, it gets the ContactDao directly plus a GetContactUseCase, whose
     * new ContactRepository works over that same DAO.
     */
    private TwilioCallService injectTwilioCallService2(TwilioCallService instance) {
      TwilioCallService_MembersInjector.injectContactDao(instance, singletonCImpl.provideContactDaoProvider.get());
      TwilioCallService_MembersInjector.injectApiInterface(instance, singletonCImpl.provideApiServiceProvider.get());
      TwilioCallService_MembersInjector.injectLoginPreference(instance, singletonCImpl.provideTokenPreferenceProvider.get());
      TwilioCallService_MembersInjector.injectAccountPreference(instance, singletonCImpl.provideAccountPreferenceProvider.get());
      TwilioCallService_MembersInjector.injectUserPreferences(instance, singletonCImpl.provideUserPreferencesProvider.get());
      TwilioCallService_MembersInjector.injectPhoneNumberFormatter(instance, singletonCImpl.phoneNumberFormatter());
      TwilioCallService_MembersInjector.injectGetContact(instance, getContactUseCase());
      return instance;
    }

    /**
     * Only the cached ContactDao is set.
     */
    private TorroniaFirebaseMessagingService injectTorroniaFirebaseMessagingService2(
        TorroniaFirebaseMessagingService instance) {
      TorroniaFirebaseMessagingService_MembersInjector.injectContactDao(instance, singletonCImpl.provideContactDaoProvider.get());
      return instance;
    }
  }

  // Root of the graph, created once per Builder.build(). It owns the application context module
  // and sixteen DoubleCheck-wrapped providers, so each of those objects is created at most once
  // per component, on its first get(), and then reused by every child component.
  private static final class SingletonCImpl extends BaseApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Shared by the re-auth interceptor, ContactDao, ClearSavedDataUseCase, CountryRepository and
     * ReAuthBroadcastReceiver, so all of them work on one database object.
     */
    private Provider<Db> provideDatabaseProvider;

    /**
     * One client serves both ApiInterface and DeviceApiInterface and is also handed directly to
     * DashboardViewModel.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<HttpLoggingInterceptor> provideHTTPLoggingInterceptorProvider;

    private Provider<ReAuthInterceptor> provideReAuthInterceptorProvider;

    private Provider<ApiInterface> provideApiServiceProvider;

    /**
     * Holds the LoginPreference. Injection points named loginPreferences and loginPreference, the
     * Logout use case and LoginDeviceUseCase all receive this one object.
     */
    private Provider<LoginPreference> provideTokenPreferenceProvider;

    private Provider<AccessTokenFromRefreshToken> provideAccessTokenFromRefreshTokenProvider;

    private Provider<ContactDao> provideContactDaoProvider;

    private Provider<PhoneNumberUtil> providePhoneNumberProvider;

    private Provider<UserPreferences> provideUserPreferencesProvider;

    private Provider<DevicePreference> provideDevicePreferenceProvider;

    private Provider<CountryDefaultPreference> provideCountryDefaultPreferenceProvider;

    /**
     * The country list built from JSON; every consumer receives the same List instance.
     */
    private Provider<List<Country>> provideCountryListFromJSONProvider;

    private Provider<AccountPreference> provideAccountPreferenceProvider;

    private Provider<NotificationSettingPreference> provideNotificationSettingPreferenceProvider;

    private Provider<DeviceApiInterface> provideDeviceApiInterfaceProvider;

    /**
     * The module field is assigned before initialize(), and the context-based provider cases read
     * singletonCImpl.applicationContextModule whenever they first run.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);

    }

    /**
     * Only provider case 0 calls it, so under DoubleCheck it runs once per component, when
     * AccessTokenFromRefreshToken is first requested.
     */
    private AuthenticationRepository authenticationRepository() {
      return new AuthenticationRepository(provideApiServiceProvider.get(), provideTokenPreferenceProvider.get());
    }

    /**
     * Not cached: each call wraps the shared PhoneNumberUtil in a new formatter. Callers include
     * KeypadFragment, MyNumberDialog, several ViewModels, the call services and
     * FcmMessageReceiver.
     */
    private PhoneNumberFormatter phoneNumberFormatter() {
      return new PhoneNumberFormatter(providePhoneNumberProvider.get());
    }

    /**
     * Not cached either. Every caller in any child component gets its own ContactRepository, but
     * all of them use the one ContactDao and ApiInterface.
     */
    private ContactRepository contactRepository() {
      return new ContactRepository(provideApiServiceProvider.get(), provideContactDaoProvider.get());
    }

    /**
     * Wraps each SwitchingProvider in DoubleCheck, which builds on the first get() and returns
     * that object afterwards, locking so two threads never both build it. Nothing is built here.
     * Example: the first provideApiServiceProvider.get() runs case 1, which asks for the
     * OkHttpClient (case 2), which builds the re-auth interceptor (case 3, needing the database,
     * case 4) and the logging interceptor (case 5).
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<Db>(singletonCImpl, 4));
      this.provideReAuthInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<ReAuthInterceptor>(singletonCImpl, 3));
      this.provideHTTPLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonCImpl, 5));
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 2));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<ApiInterface>(singletonCImpl, 1));
      this.provideTokenPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<LoginPreference>(singletonCImpl, 6));
      this.provideAccessTokenFromRefreshTokenProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenFromRefreshToken>(singletonCImpl, 0));
      this.provideContactDaoProvider = DoubleCheck.provider(new SwitchingProvider<ContactDao>(singletonCImpl, 7));
      this.providePhoneNumberProvider = DoubleCheck.provider(new SwitchingProvider<PhoneNumberUtil>(singletonCImpl, 8));
      this.provideUserPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<UserPreferences>(singletonCImpl, 9));
      this.provideDevicePreferenceProvider = DoubleCheck.provider(new SwitchingProvider<DevicePreference>(singletonCImpl, 10));
      this.provideCountryDefaultPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<CountryDefaultPreference>(singletonCImpl, 11));
      this.provideCountryListFromJSONProvider = DoubleCheck.provider(new SwitchingProvider<List<Country>>(singletonCImpl, 12));
      this.provideAccountPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<AccountPreference>(singletonCImpl, 13));
      this.provideNotificationSettingPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<NotificationSettingPreference>(singletonCImpl, 14));
      this.provideDeviceApiInterfaceProvider = DoubleCheck.provider(new SwitchingProvider<DeviceApiInterface>(singletonCImpl, 15));
    }

    /**
     * BaseApp has nothing injected into fields, so this body is empty.
     */
    @Override
    public void injectBaseApp(BaseApp baseApp) {
    }

    /**
     * An empty set: no module in this graph contributes a value for this Hilt setting.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    /**
     * Each call starts a new retained component builder bound to this singleton.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each call starts a new service component builder bound to this singleton.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Delegates to the helper that sets the token use case and database fields.
     */
    @Override
    public void injectReAuthBroadcastReceiver(ReAuthBroadcastReceiver reAuthBroadcastReceiver) {
      injectReAuthBroadcastReceiver2(reAuthBroadcastReceiver);
    }

    /**
     * LogoutBroadcastReceiver gets no injected fields, so the body is empty.
     */
    @Override
    public void injectLogoutBroadcastReceiver(LogoutBroadcastReceiver logoutBroadcastReceiver) {
    }

    /**
     * Delegates to the helper that sets three fields of FcmMessageReceiver.
     */
    @Override
    public void injectFcmMessageReceiver(FcmMessageReceiver fcmMessageReceiver) {
      injectFcmMessageReceiver2(fcmMessageReceiver);
    }

    /**
     * Both values are singleton-cached: the same AccessTokenFromRefreshToken as SplashViewModel
     * and the same database object the re-auth interceptor holds.
     */
    private ReAuthBroadcastReceiver injectReAuthBroadcastReceiver2(
        ReAuthBroadcastReceiver instance) {
      ReAuthBroadcastReceiver_MembersInjector.injectAccessTokenFromRefreshToken(instance, provideAccessTokenFromRefreshTokenProvider.get());
      ReAuthBroadcastReceiver_MembersInjector.injectDb(instance, provideDatabaseProvider.get());
      return instance;
    }

    /**
     * The ContactDao is shared, while the formatter and the ContactRepository are new for each
     * receiver injection.
     */
    private FcmMessageReceiver injectFcmMessageReceiver2(FcmMessageReceiver instance) {
      FcmMessageReceiver_MembersInjector.injectContactDao(instance, provideContactDaoProvider.get());
      FcmMessageReceiver_MembersInjector.injectPhoneNumberFormatter(instance, phoneNumberFormatter());
      FcmMessageReceiver_MembersInjector.injectContactRepository(instance, contactRepository());
      return instance;
    }

    /**
     * Builds each singleton object through its HiltModules factory method, selected by an id from
     * 0 to 15. The DoubleCheck wrappers make each case run at most once per component; if a
     * factory throws, nothing is cached and the next get() tries again.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Ids outside 0 to 15 reach the default branch and throw an AssertionError carrying that id.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          // Receives a new AuthenticationRepository and the cached LoginPreference, which that
          // repository also holds.
          case 0: // com.torronia.ui.login.usecase.AccessTokenFromRefreshToken 
          return (T) HiltModules_ProvideAccessTokenFromRefreshTokenFactory.provideAccessTokenFromRefreshToken(singletonCImpl.authenticationRepository(), singletonCImpl.provideTokenPreferenceProvider.get());

          // ApiInterface and DeviceApiInterface (case 15) each call baseUrl() separately, so both
          // target whatever that method returns, over the same cached client.
          case 1: // com.torronia.network.ApiInterface 
          return (T) HiltModules_ProvideApiServiceFactory.provideApiService(HiltModules_BaseUrlFactory.baseUrl(), singletonCImpl.provideOkHttpClientProvider.get());

          // Resolving the client forces both interceptor providers first, so the first network
          // object requested also creates the database, through the re-auth interceptor.
          case 2: // okhttp3.OkHttpClient 
          return (T) HiltModules_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.provideReAuthInterceptorProvider.get(), singletonCImpl.provideHTTPLoggingInterceptorProvider.get());

          // Needs the application context and the cached database; it is the reason the database
          // sits upstream of every network object.
          case 3: // com.torronia.di.ReAuthInterceptor 
          return (T) HiltModules_ProvideReAuthInterceptorFactory.provideReAuthInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideDatabaseProvider.get());

          // Depends only on the context, so it can be built without touching any other provider.
          case 4: // com.torronia.di.Db 
          return (T) HiltModules_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // The only case that needs no input at all, not even the context.
          case 5: // okhttp3.logging.HttpLoggingInterceptor 
          return (T) HiltModules_ProvideHTTPLoggingInterceptorFactory.provideHTTPLoggingInterceptor();

          // The binding is named for tokens but produces the LoginPreference type.
          case 6: // com.torronia.preferences.LoginPreference 
          return (T) HiltModules_ProvideTokenPreferenceFactory.provideTokenPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Built from the cached database, so the DAO is tied to that single database object.
          case 7: // com.torronia.preferences.ContactDao 
          return (T) HiltModules_ProvideContactDaoFactory.provideContactDao(singletonCImpl.provideDatabaseProvider.get());

          // Needs a Context; caching it means this setup runs once, and every PhoneNumberFormatter
          // shares the result.
          case 8: // io.michaelrocks.libphonenumber.android.PhoneNumberUtil 
          return (T) HiltModules_ProvidePhoneNumberFactory.providePhoneNumber(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.torronia.preferences.UserPreferences 
          return (T) HiltModules_ProvideUserPreferencesFactory.provideUserPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 10: // com.torronia.preferences.DevicePreference 
          return (T) HiltModules_ProvideDevicePreferenceFactory.provideDevicePreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 11: // com.torronia.preferences.CountryDefaultPreference 
          return (T) HiltModules_ProvideCountryDefaultPreferenceFactory.provideCountryDefaultPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Read through the context once; the resulting List is cached and handed to every
          // consumer as the same object.
          case 12: // java.util.List<com.torronia.room.entities.Country> 
          return (T) HiltModules_ProvideCountryListFromJSONFactory.provideCountryListFromJSON(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 13: // com.torronia.preferences.AccountPreference 
          return (T) HiltModules_ProvideAccountPreferenceFactory.provideAccountPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 14: // com.torronia.preferences.NotificationSettingPreference 
          return (T) HiltModules_ProvideNotificationSettingPreferenceFactory.provideNotificationSettingPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          // Same base URL function and client as case 1, so both API interfaces share connection
          // settings and interceptors.
          case 15: // com.torronia.network.interfaces.DeviceApiInterface 
          return (T) HiltModules_ProvideDeviceApiInterfaceFactory.provideDeviceApiInterface(HiltModules_BaseUrlFactory.baseUrl(), singletonCImpl.provideOkHttpClientProvider.get());

          // Reached only by an id outside 0 to 15.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits between the singleton and activity components and is the parent of every ViewModel
  // component. Its only own binding is the ActivityRetainedLifecycle, cached per instance.
  private static final class ActivityRetainedCImpl extends BaseApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * The holder passed in goes only to initialize(); the singleton reference is kept for child
     * builders.
     */
    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Wraps the lifecycle provider in DoubleCheck so this component always returns one lifecycle
      // object.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new activity builder bound to this retained component and the singleton.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Returns the same lifecycle object on every call for this component, because the provider is
     * DoubleCheck-wrapped; a different retained component gets a different lifecycle.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Has a single case, id 0, for the lifecycle; any other id throws AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }
}
