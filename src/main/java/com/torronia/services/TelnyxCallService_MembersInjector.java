/*
 * Fills the fields of an existing TelnyxCallService with seven dependencies taken from Dagger
 * providers. The constructor, or create, stores the providers. injectMembers then calls get on
 * each provider once, in a fixed order, and passes each value to a static setter that assigns the
 * matching field directly. The static setters can also be called alone to set a single field.
 * Because fields are assigned directly, they must be visible from this package.
 */
package com.torronia.services;

import com.torronia.network.ApiInterface;
import com.torronia.preferences.AccountPreference;
import com.torronia.preferences.LoginPreference;
import com.torronia.preferences.UserPreferences;
import com.torronia.repository.ContactRepository;
import com.torronia.ui.calling.ServiceAccessTokenRepository;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TelnyxCallService_MembersInjector implements MembersInjector<TelnyxCallService> {
  /**
   * Each injected field has its own provider. get is called on every injectMembers run, so whether
   * instances are shared depends on each provider's scope.
   */
  private final Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider;

  private final Provider<LoginPreference> loginPreferencesProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<AccountPreference> accountPreferenceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  /**
   * The providers are stored without null checks. A null provider fails only when injectMembers
   * calls get on it.
   */
  public TelnyxCallService_MembersInjector(
      Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider,
      Provider<LoginPreference> loginPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.serviceAccessTokenRepositoryProvider = serviceAccessTokenRepositoryProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  /**
   * Does the same as the constructor but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<TelnyxCallService> create(
      Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider,
      Provider<LoginPreference> loginPreferencesProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new TelnyxCallService_MembersInjector(serviceAccessTokenRepositoryProvider, loginPreferencesProvider, contactRepositoryProvider, apiInterfaceProvider, accountPreferenceProvider, userPreferencesProvider, phoneNumberFormatterProvider);
  }

  @Override
  public void injectMembers(TelnyxCallService instance) {
    // If any provider's get throws, the fields earlier in this sequence are already set and the
    // later ones stay unassigned.
    injectServiceAccessTokenRepository(instance, serviceAccessTokenRepositoryProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectAccountPreference(instance, accountPreferenceProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  /**
   * Each setter assigns the field with no checks, so a null value is stored as given.
   */
  public static void injectServiceAccessTokenRepository(TelnyxCallService instance,
      ServiceAccessTokenRepository serviceAccessTokenRepository) {
    instance.serviceAccessTokenRepository = serviceAccessTokenRepository;
  }

  public static void injectLoginPreferences(TelnyxCallService instance,
      LoginPreference loginPreferences) {
    instance.loginPreferences = loginPreferences;
  }

  public static void injectContactRepository(TelnyxCallService instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectApiInterface(TelnyxCallService instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectAccountPreference(TelnyxCallService instance,
      AccountPreference accountPreference) {
    instance.accountPreference = accountPreference;
  }

  public static void injectUserPreferences(TelnyxCallService instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Overwrites any value the field already held, so calling injectMembers again replaces every
   * field with fresh provider results.
   */
  public static void injectPhoneNumberFormatter(TelnyxCallService instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
