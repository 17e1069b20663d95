/*
 * Builds AddContactViewModel instances for Dagger from seven dependencies. The constructor stores
 * one Provider per dependency. get then asks each Provider for a value and hands the results to
 * newInstance, which calls the view model constructor directly. create is a static wrapper over
 * the constructor. Whether repeated get calls share dependency instances depends on how each
 * Provider is bound, not on this class.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.repository.ContactRepository;
import com.torronia.usecases.contact.AddContactUseCase;
import com.torronia.usecases.country.GetCountryListFromDatabase;
import com.torronia.usecases.validation.ValidateEmail;
import com.torronia.usecases.validation.ValidateName;
import com.torronia.usecases.validation.ValidatePhoneNumber;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddContactViewModel_Factory implements Factory<AddContactViewModel> {
  /**
   * Providers are held instead of values, so dependencies are resolved only when get runs, not
   * when the factory is built.
   */
  private final Provider<AddContactUseCase> addContactUseCaseProvider;

  private final Provider<ValidateName> validateNameProvider;

  private final Provider<ValidatePhoneNumber> validatePhoneNumberProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<CountryDefaultPreference> countryCodePreferenceProvider;

  private final Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public AddContactViewModel_Factory(Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<ValidateName> validateNameProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.addContactUseCaseProvider = addContactUseCaseProvider;
    this.validateNameProvider = validateNameProvider;
    this.validatePhoneNumberProvider = validatePhoneNumberProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.countryCodePreferenceProvider = countryCodePreferenceProvider;
    this.getCountryListFromDatabaseProvider = getCountryListFromDatabaseProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public AddContactViewModel get() {
    // Each call returns a new view model and calls every provider's get once, in the same order as
    // the constructor parameters.
    return newInstance(addContactUseCaseProvider.get(), validateNameProvider.get(), validatePhoneNumberProvider.get(), validateEmailProvider.get(), countryCodePreferenceProvider.get(), getCountryListFromDatabaseProvider.get(), contactRepositoryProvider.get());
  }

  /**
   * Stores the given providers without calling any of them.
   */
  public static AddContactViewModel_Factory create(
      Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<ValidateName> validateNameProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new AddContactViewModel_Factory(addContactUseCaseProvider, validateNameProvider, validatePhoneNumberProvider, validateEmailProvider, countryCodePreferenceProvider, getCountryListFromDatabaseProvider, contactRepositoryProvider);
  }

  /**
   * Works without providers when the dependencies are already at hand, passing them straight
   * through in the same order.
   */
  public static AddContactViewModel newInstance(AddContactUseCase addContactUseCase,
      ValidateName validateName, ValidatePhoneNumber validatePhoneNumber,
      ValidateEmail validateEmail, CountryDefaultPreference countryCodePreference,
      GetCountryListFromDatabase getCountryListFromDatabase,
      ContactRepository contactRepository) {
    return new AddContactViewModel(addContactUseCase, validateName, validatePhoneNumber, validateEmail, countryCodePreference, getCountryListFromDatabase, contactRepository);
  }
}
