/*
 * Creates NewMessageViewModel instances from three providers: a contact search use case, a
 * country-list lookup and a CountryDefaultPreference. The providers are stored once at
 * construction. Each get call draws one value from each provider and passes them to newInstance,
 * which forwards them to the view model constructor in that order.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase;
import com.torronia.usecases.country.GetCountryListFromDatabase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewMessageViewModel_Factory implements Factory<NewMessageViewModel> {
  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  private final Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider;

  /**
   * The field's name differs from its CountryDefaultPreference type, but it feeds the third
   * constructor parameter, countryCodePreference.
   */
  private final Provider<CountryDefaultPreference> countryCodePreferenceProvider;

  public NewMessageViewModel_Factory(Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider) {
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
    this.getCountryListFromDatabaseProvider = getCountryListFromDatabaseProvider;
    this.countryCodePreferenceProvider = countryCodePreferenceProvider;
  }

  @Override
  public NewMessageViewModel get() {
    // The providers are read in field order on every call, producing a fresh view model each time.
    // The factory caches no value, and an exception from any provider stops construction.
    return newInstance(searchContactUseCaseProvider.get(), getCountryListFromDatabaseProvider.get(), countryCodePreferenceProvider.get());
  }

  public static NewMessageViewModel_Factory create(
      Provider<SearchContactUseCase> searchContactUseCaseProvider,
      Provider<GetCountryListFromDatabase> getCountryListFromDatabaseProvider,
      Provider<CountryDefaultPreference> countryCodePreferenceProvider) {
    return new NewMessageViewModel_Factory(searchContactUseCaseProvider, getCountryListFromDatabaseProvider, countryCodePreferenceProvider);
  }

  /**
   * Static path for callers that already hold the three dependencies; it does no checks and passes
   * the arguments straight to the constructor.
   */
  public static NewMessageViewModel newInstance(SearchContactUseCase searchContactUseCase,
      GetCountryListFromDatabase getCountryListFromDatabase,
      CountryDefaultPreference countryCodePreference) {
    return new NewMessageViewModel(searchContactUseCase, getCountryListFromDatabase, countryCodePreference);
  }
}
