/*
 * Builds EditContactViewModel instances for Dagger from eight providers, one per constructor
 * argument. The constructor and create only store the providers and resolve nothing. Each get
 * calls every provider once, in argument order, and passes the results to newInstance, so a
 * provider that hands out fresh objects gives each view model its own set. newInstance can also be
 * called directly when the dependencies are already at hand.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.room.entities.Country;
import com.torronia.usecases.contact.AddContactUseCase;
import com.torronia.usecases.contact.EditContactUseCase;
import com.torronia.usecases.country.GetCountryListFromDatabase;
import com.torronia.usecases.validation.ValidateEmail;
import com.torronia.usecases.validation.ValidateName;
import com.torronia.usecases.validation.ValidatePhoneNumber;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditContactViewModel_Factory implements Factory<EditContactViewModel> {
  // Provider fields are final and read only in get. Their types and order must match the
  // EditContactViewModel constructor, because newInstance passes the values by position.
  private final Provider<EditContactUseCase> editContactUseCaseProvider;

  private final Provider<AddContactUseCase> addContactUseCaseProvider;

  private final Provider<ValidateName> validateNameProvider;

  private final Provider<ValidatePhoneNumber> validatePhoneNumberProvider;

  private final Provider<ValidateEmail> validateEmailProvider;

  private final Provider<CountryDefaultPreference> countryCodePreferenceProvider;

  private final Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider;

  // The country list comes from its own provider, separate from
  // getCountryListFromDatabaseProvider. get never runs that use case; it only obtains it and
  // passes it along.
  private final Provider<List<Country>> countriesProvider;

  public EditContactViewModel_Factory(Provider<EditContactUseCase> editContactUseCaseProvider,
      Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<ValidateName> validateNameProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<List<Country>> countriesProvider) {
    this.editContactUseCaseProvider = editContactUseCaseProvider;
    this.addContactUseCaseProvider = addContactUseCaseProvider;
    this.validateNameProvider = validateNameProvider;
    this.validatePhoneNumberProvider = validatePhoneNumberProvider;
    this.validateEmailProvider = validateEmailProvider;
    this.countryCodePreferenceProvider = countryCodePreferenceProvider;
    this.getCountryListFromDatabaseProvider = getCountryListFromDatabaseProvider;
    this.countriesProvider = countriesProvider;
  }

  @Override
  public EditContactViewModel get() {
    // Providers are called in the order of the argument list. A provider that throws stops
    // construction before any view model exists.
    return newInstance(editContactUseCaseProvider.get(), addContactUseCaseProvider.get(), validateNameProvider.get(), validatePhoneNumberProvider.get(), validateEmailProvider.get(), countryCodePreferenceProvider.get(), getCountryListFromDatabaseProvider.get(), countriesProvider.get());
  }

  // Static equivalent of the constructor; it stores the providers and calls none of them until get
  // runs.
  public static EditContactViewModel_Factory create(
      Provider<EditContactUseCase> editContactUseCaseProvider,
      Provider<AddContactUseCase> addContactUseCaseProvider,
      Provider<ValidateName> validateNameProvider,
      Provider<ValidatePhoneNumber> validatePhoneNumberProvider,
      Provider<ValidateEmail> validateEmailProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<List<Country>> countriesProvider) {
    return new EditContactViewModel_Factory(editContactUseCaseProvider, addContactUseCaseProvider, validateNameProvider, validatePhoneNumberProvider, validateEmailProvider, countryCodePreferenceProvider, getCountryListFromDatabaseProvider, countriesProvider);
  }

  // Plain constructor call with no checks, so null arguments reach EditContactViewModel unchanged.
  public static EditContactViewModel newInstance(EditContactUseCase editContactUseCase,
      AddContactUseCase addContactUseCase, ValidateName validateName,
      ValidatePhoneNumber validatePhoneNumber, ValidateEmail validateEmail,
      CountryDefaultPreference countryCodePreference,
      GetCountryListFromDatabase getCountryListFromDatabase, List<Country> countries) {
    return new EditContactViewModel(editContactUseCase, addContactUseCase, validateName, validatePhoneNumber, validateEmail, countryCodePreference, getCountryListFromDatabase, countries);
  }
}
