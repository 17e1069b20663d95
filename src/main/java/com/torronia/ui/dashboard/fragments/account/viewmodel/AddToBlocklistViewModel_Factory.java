/*
 * Creates AddToBlocklistViewModel instances from five providers: BlockContactUseCase,
 * SearchContactUseCase, GetCountryListFromDatabase, CountryDefaultPreference and
 * PhoneNumberFormatter. The providers are stored at construction, directly or through create. Each
 * get call pulls one value from each provider in that fixed order and hands them to newInstance,
 * which passes them on in the same order to the view model constructor. Callers that already hold
 * the dependencies can call newInstance directly and skip the providers.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase;
import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.country.GetCountryListFromDatabase;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToBlocklistViewModel_Factory implements Factory<AddToBlocklistViewModel> {
  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  private final Provider<GetCountryListFromDatabase> getCountryListFromDataBaseProvider;

  // Although named for a country code, this supplies a CountryDefaultPreference, which becomes the
  // fourth constructor argument.
  private final Provider<CountryDefaultPreference> countryCodePreferenceProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public AddToBlocklistViewModel_Factory(Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDataBaseProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
    this.getCountryListFromDataBaseProvider = getCountryListFromDataBaseProvider;
    this.countryCodePreferenceProvider = countryCodePreferenceProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  @Override
  public AddToBlocklistViewModel get() {
    // Each call yields a new view model and calls get() on every provider once. Whether
    // dependencies are shared across view models is decided by the providers' scopes.
    return newInstance(blockContactUseCaseProvider.get(), searchContactUseCaseProvider.get(), getCountryListFromDataBaseProvider.get(), countryCodePreferenceProvider.get(), phoneNumberFormatterProvider.get());
  }

  public static AddToBlocklistViewModel_Factory create(
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDataBaseProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new AddToBlocklistViewModel_Factory(blockContactUseCaseProvider, searchContactUseCaseProvider, getCountryListFromDataBaseProvider, countryCodePreferenceProvider, phoneNumberFormatterProvider);
  }

  public static AddToBlocklistViewModel newInstance(BlockContactUseCase blockContactUseCase,
      SearchContactUseCase searchContactUseCase,
      GetCountryListFromDatabase getCountryListFromDataBase,
      CountryDefaultPreference countryCodePreference, PhoneNumberFormatter phoneNumberFormatter) {
    // The argument order must mirror the AddToBlocklistViewModel constructor. Two parameters share
    // types with no other parameter, so the compiler catches a type mismatch here, but not a
    // change in meaning.
    return new AddToBlocklistViewModel(blockContactUseCase, searchContactUseCase, getCountryListFromDataBase, countryCodePreference, phoneNumberFormatter);
  }
}
