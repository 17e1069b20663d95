/*
 * Fills the fields of an existing TwilioCallService with seven dependencies taken from Dagger
 * providers, including a ContactDao and a GetContactUseCase. The constructor, or create, keeps the
 * providers. injectMembers takes one value from each provider, in the order listed, and passes it
 * to a static setter that writes the matching field directly. The setters are public and static,
 * so a single field can also be set without running the full injection.
 */
package com.torronia.services;

import com.torronia.network.ApiInterface;
import com.torronia.preferences.AccountPreference;
import com.torronia.preferences.ContactDao;
import com.torronia.preferences.LoginPreference;
import com.torronia.preferences.UserPreferences;
import com.torronia.usecases.contact.GetContactUseCase;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TwilioCallService_MembersInjector implements MembersInjector<TwilioCallService> {
  /**
   * Each injected field has its own provider. get runs on every injectMembers call, so whether an
   * instance is shared depends on each provider's scope.
   */
  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<ApiInterface> apiInterfaceProvider;

  private final Provider<LoginPreference> loginPreferenceProvider;

  private final Provider<AccountPreference> accountPreferenceProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<GetContactUseCase> getContactProvider;

  /**
   * The providers are kept without null checks. A null one fails only when injectMembers calls get
   * on it.
   */
  public TwilioCallService_MembersInjector(Provider<ContactDao> contactDaoProvider,
      Provider<ApiInterface> apiInterfaceProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<GetContactUseCase> getContactProvider) {
    this.contactDaoProvider = contactDaoProvider;
    this.apiInterfaceProvider = apiInterfaceProvider;
    this.loginPreferenceProvider = loginPreferenceProvider;
    this.accountPreferenceProvider = accountPreferenceProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.getContactProvider = getContactProvider;
  }

  /**
   * Does the same as the constructor, returning the MembersInjector interface type.
   */
  public static MembersInjector<TwilioCallService> create(
      Provider<ContactDao> contactDaoProvider, Provider<ApiInterface> apiInterfaceProvider,
      Provider<LoginPreference> loginPreferenceProvider,
      Provider<AccountPreference> accountPreferenceProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<GetContactUseCase> getContactProvider) {
    return new TwilioCallService_MembersInjector(contactDaoProvider, apiInterfaceProvider, loginPreferenceProvider, accountPreferenceProvider, userPreferencesProvider, phoneNumberFormatterProvider, getContactProvider);
  }

  @Override
  public void injectMembers(TwilioCallService instance) {
    // The steps run in sequence. If one provider throws, the fields already assigned keep their
    // values and the remaining ones stay unset.
    injectContactDao(instance, contactDaoProvider.get());
    injectApiInterface(instance, apiInterfaceProvider.get());
    injectLoginPreference(instance, loginPreferenceProvider.get());
    injectAccountPreference(instance, accountPreferenceProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
    injectGetContact(instance, getContactProvider.get());
  }

  /**
   * Each setter writes the field with no checks, so null is stored as given and any earlier value
   * is overwritten.
   */
  public static void injectContactDao(TwilioCallService instance, ContactDao contactDao) {
    instance.contactDao = contactDao;
  }

  public static void injectApiInterface(TwilioCallService instance, ApiInterface apiInterface) {
    instance.apiInterface = apiInterface;
  }

  public static void injectLoginPreference(TwilioCallService instance,
      LoginPreference loginPreference) {
    instance.loginPreference = loginPreference;
  }

  public static void injectAccountPreference(TwilioCallService instance,
      AccountPreference accountPreference) {
    instance.accountPreference = accountPreference;
  }

  public static void injectUserPreferences(TwilioCallService instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectPhoneNumberFormatter(TwilioCallService instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  /**
   * Fills the getContact field, which holds the GetContactUseCase.
   */
  public static void injectGetContact(TwilioCallService instance, GetContactUseCase getContact) {
    instance.getContact = getContact;
  }
}
