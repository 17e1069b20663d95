/*
 * Fills three fields of a MyNumberDialog: the default-country preference, the list of Country rows
 * and the phone number formatter. injectMembers reads each provider once per call, in that order,
 * and writes through the static inject methods, which can also be called one at a time.
 */
package com.torronia.utils.numberlist;

import com.torronia.preferences.CountryDefaultPreference;
import com.torronia.room.entities.Country;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import java.util.List;

import javax.inject.Provider;

public final class MyNumberDialog_MembersInjector implements MembersInjector<MyNumberDialog> {
  /**
   * Providers are held rather than values, so each injectMembers call resolves them again.
   */
  private final Provider<CountryDefaultPreference> countryDefaultPreferenceProvider;

  private final Provider<List<Country>> countryListProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public MyNumberDialog_MembersInjector(
      Provider<CountryDefaultPreference> countryDefaultPreferenceProvider,
      Provider<List<Country>> countryListProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.countryDefaultPreferenceProvider = countryDefaultPreferenceProvider;
    this.countryListProvider = countryListProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  public static MembersInjector<MyNumberDialog> create(
      Provider<CountryDefaultPreference> countryDefaultPreferenceProvider,
      Provider<List<Country>> countryListProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new MyNumberDialog_MembersInjector(countryDefaultPreferenceProvider, countryListProvider, phoneNumberFormatterProvider);
  }

  @Override
  public void injectMembers(MyNumberDialog instance) {
    // Assignment order is fixed; a provider that throws leaves the later fields unset for this
    // dialog.
    injectCountryDefaultPreference(instance, countryDefaultPreferenceProvider.get());
    injectCountryList(instance, countryListProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  public static void injectCountryDefaultPreference(MyNumberDialog instance,
      CountryDefaultPreference countryDefaultPreference) {
    // Writes the field directly, so on MyNumberDialog it must be visible within this package, not
    // private.
    instance.countryDefaultPreference = countryDefaultPreference;
  }

  public static void injectCountryList(MyNumberDialog instance, List<Country> countryList) {
    // The list object from the provider is stored as given, so the dialog holds that same
    // reference.
    instance.countryList = countryList;
  }

  public static void injectPhoneNumberFormatter(MyNumberDialog instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
