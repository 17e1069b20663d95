/*
 * Defers building a DashboardViewModel until get is called: construction only stores providers,
 * and get turns them into values and passes them through newInstance to the view model
 * constructor. newInstance accepts those values directly, so a caller that already holds the
 * dependencies can skip the providers entirely.
 */
package com.torronia.ui.dashboard.viewmodel;

import android.app.Application;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.preferences.LoginPreference;
import com.torronia.repository.CountryRepository;
import com.torronia.room.entities.Country;
import com.torronia.ui.dashboard.repository.DashboardRepository;
import com.torronia.usecases.account.GetAccountStatus;
import com.torronia.usecases.call.GetCallLogUseCase;
import com.torronia.usecases.contact.GetAllContactUseCase;
import com.torronia.usecases.contact.GetContactList;
import com.torronia.usecases.message.GetMessagesUseCase;
import com.torronia.usecases.number.GetNumberListUseCase;
import com.torronia.usecases.user.GetInitAuth;
import com.torronia.usecases.user.GetUserProfile;
import com.torronia.usecases.voicemail.GetVoicemailUseCase;
import com.torronia.usecases.workspace.GetWorkspaceUseCase;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Supplies DashboardViewModel from eighteen providers. Each dependency appears in five places: the
 * field, the constructor, create, get and newInstance. It holds the same position in each, so
 * adding, removing or reordering one means changing all five together.
 */
public final class DashboardViewModel_Factory implements Factory<DashboardViewModel> {
  /**
   * Any Provider<DashboardRepository> is accepted, and whatever it returns is passed straight to
   * newInstance without any check here.
   */
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<CountryRepository> countryRepositoryProvider;

  private final Provider<GetCallLogUseCase> getCallLogUseCaseProvider;

  private final Provider<GetVoicemailUseCase> getVoicemailUseCaseProvider;

  private final Provider<GetMessagesUseCase> getMessagesUseCaseProvider;

  /**
   * Like every field here it is final and never reassigned, so using a different preference source
   * means supplying a different provider when the factory is created.
   */
  private final Provider<LoginPreference> loginPreferenceProvider;

  private final Provider<CountryDefaultPreference> countryDefaultPreferenceProvider;

  private final Provider<GetUserProfile> getUserProfileUseCaseProvider;

  private final Provider<GetContactList> getContactListProvider;

  private final Provider<GetAccountStatus> getAccountStatusProvider;

  private final Provider<GetInitAuth> getInitAuthProvider;

  private final Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider;

  private final Provider<GetNumberListUseCase> getNumberListUseCaseProvider;

  private final Provider<GetAllContactUseCase> getAllContactUseCaseProvider;

  /**
   * The HTTP client is handed to the view model along with baseUrl, and this factory never issues
   * requests itself.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * This provider is typed only by String, and its value is forwarded unchanged, so nothing here
   * checks what URL it yields.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * This provider is resolved on each get, so one that builds the list anew gives every view model
   * its own list, while one returning a single list makes them all share it.
   */
  private final Provider<List<Country>> countryListProvider;

  /**
   * This provider comes last in every parameter list, and its Application becomes the final
   * constructor argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no dependencies
   * and no provider error can surface here. A null provider shows up only when get dereferences
   * it.
   */
  public DashboardViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCallLogUseCase> getCallLogUseCaseProvider,
      Provider<GetVoicemailUseCase> getVoicemailUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<CountryDefaultPreference> countryDefaultPreferenceProvider,
      Provider<GetUserProfile> getUserProfileUseCaseProvider,
      Provider<GetContactList> getContactListProvider,
      Provider<GetAccountStatus> getAccountStatusProvider,
      Provider<GetInitAuth> getInitAuthProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider,
      Provider<GetNumberListUseCase> getNumberListUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<List<Country>> countryListProvider, Provider<Application> applicationProvider) {
    // Each assignment is matched by name, so the order of these eighteen lines has no effect,
    // unlike the argument lists in get, create and newInstance.
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.countryRepositoryProvider = countryRepositoryProvider;
    this.getCallLogUseCaseProvider = getCallLogUseCaseProvider;
    this.getVoicemailUseCaseProvider = getVoicemailUseCaseProvider;
    this.getMessagesUseCaseProvider = getMessagesUseCaseProvider;
    this.loginPreferenceProvider = loginPreferenceProvider;
    this.countryDefaultPreferenceProvider = countryDefaultPreferenceProvider;
    this.getUserProfileUseCaseProvider = getUserProfileUseCaseProvider;
    this.getContactListProvider = getContactListProvider;
    this.getAccountStatusProvider = getAccountStatusProvider;
    this.getInitAuthProvider = getInitAuthProvider;
    this.getWorkspaceUseCaseProvider = getWorkspaceUseCaseProvider;
    this.getNumberListUseCaseProvider = getNumberListUseCaseProvider;
    this.getAllContactUseCaseProvider = getAllContactUseCaseProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.countryListProvider = countryListProvider;
    // After this point the factory never changes, so one instance can serve any number of get
    // calls, and each call consults the same eighteen providers.
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DashboardViewModel get() {
    // Resolves all eighteen providers on every call, in parameter order, and builds a new view
    // model each time. Nothing is cached here. If any provider throws, the remaining ones are not
    // consulted and no instance is returned.
    return newInstance(dashboardRepositoryProvider.get(), countryRepositoryProvider.get(), getCallLogUseCaseProvider.get(), getVoicemailUseCaseProvider.get(), getMessagesUseCaseProvider.get(), loginPreferenceProvider.get(), countryDefaultPreferenceProvider.get(), getUserProfileUseCaseProvider.get(), getContactListProvider.get(), getAccountStatusProvider.get(), getInitAuthProvider.get(), getWorkspaceUseCaseProvider.get(), getNumberListUseCaseProvider.get(), getAllContactUseCaseProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get(), countryListProvider.get(), applicationProvider.get());
  }

  /**
   * Equivalent to calling the constructor with the same eighteen providers in the same order.
   */
  public static DashboardViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<CountryRepository> countryRepositoryProvider,
      Provider<GetCallLogUseCase> getCallLogUseCaseProvider,
      Provider<GetVoicemailUseCase> getVoicemailUseCaseProvider,
      Provider<GetMessagesUseCase> getMessagesUseCaseProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<CountryDefaultPreference> countryDefaultPreferenceProvider,
      Provider<GetUserProfile> getUserProfileUseCaseProvider,
      Provider<GetContactList> getContactListProvider,
      Provider<GetAccountStatus> getAccountStatusProvider,
      Provider<GetInitAuth> getInitAuthProvider,
      Provider<GetWorkspaceUseCase> getWorkspaceUseCaseProvider,
      Provider<GetNumberListUseCase> getNumberListUseCaseProvider,
      Provider<GetAllContactUseCase> getAllContactUseCaseProvider,
      Provider<OkHttpClient> okHttpClientProvider, Provider<String> baseUrlProvider,
      Provider<List<Country>> countryListProvider, Provider<Application> applicationProvider) {
    // Every parameter type here is a distinct Provider type, so putting a provider in the wrong
    // slot is rejected by the compiler rather than silently swapping two dependencies.
    return new DashboardViewModel_Factory(dashboardRepositoryProvider, countryRepositoryProvider, getCallLogUseCaseProvider, getVoicemailUseCaseProvider, getMessagesUseCaseProvider, loginPreferenceProvider, countryDefaultPreferenceProvider, getUserProfileUseCaseProvider, getContactListProvider, getAccountStatusProvider, getInitAuthProvider, getWorkspaceUseCaseProvider, getNumberListUseCaseProvider, getAllContactUseCaseProvider, okHttpClientProvider, baseUrlProvider, countryListProvider, applicationProvider);
  }

  /**
   * Takes resolved values rather than providers, so it runs no provider code and can be called
   * with hand-built dependencies. Each value reaches the DashboardViewModel constructor in the
   * listed order.
   */
  public static DashboardViewModel newInstance(DashboardRepository dashboardRepository,
      CountryRepository countryRepository, GetCallLogUseCase getCallLogUseCase,
      GetVoicemailUseCase getVoicemailUseCase, GetMessagesUseCase getMessagesUseCase,
      LoginPreference loginPreference, CountryDefaultPreference countryDefaultPreference,
      GetUserProfile getUserProfileUseCase, GetContactList getContactList,
      GetAccountStatus getAccountStatus, GetInitAuth getInitAuth,
      GetWorkspaceUseCase getWorkspaceUseCase, GetNumberListUseCase getNumberListUseCase,
      GetAllContactUseCase getAllContactUseCase, OkHttpClient okHttpClient, String baseUrl,
      List<Country> countryList, Application application) {
    // All eighteen types are distinct, so only a correctly ordered argument list compiles. For
    // example, passing baseUrl where okHttpClient is expected fails because a String is not an
    // OkHttpClient.
    return new DashboardViewModel(dashboardRepository, countryRepository, getCallLogUseCase, getVoicemailUseCase, getMessagesUseCase, loginPreference, countryDefaultPreference, getUserProfileUseCase, getContactList, getAccountStatus, getInitAuth, getWorkspaceUseCase, getNumberListUseCase, getAllContactUseCase, okHttpClient, baseUrl, countryList, application);
  }
}
