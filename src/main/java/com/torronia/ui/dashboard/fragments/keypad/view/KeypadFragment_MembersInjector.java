/*
 * Fills KeypadFragment's phoneNumberFormatter field from a provider. injectMembers fetches one
 * formatter per call and hands it to the static injectPhoneNumberFormatter, which writes the
 * field.
 */
package com.torronia.ui.dashboard.fragments.keypad.view;

import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KeypadFragment_MembersInjector implements MembersInjector<KeypadFragment> {
  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public KeypadFragment_MembersInjector(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  public static MembersInjector<KeypadFragment> create(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new KeypadFragment_MembersInjector(phoneNumberFormatterProvider);
  }

  @Override
  public void injectMembers(KeypadFragment instance) {
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  public static void injectPhoneNumberFormatter(KeypadFragment instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    // A direct field write needs the field to be non-private and visible from this package. A
    // later call replaces the earlier formatter.
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
