/*
 * Supplies PhoneNumberFormatter objects built around a libphonenumber PhoneNumberUtil taken from a
 * provider; get() resolves the util and passes it to newInstance.
 */
package com.torronia.utils;

import dagger.internal.Factory;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class PhoneNumberFormatter_Factory implements Factory<PhoneNumberFormatter> {
  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public PhoneNumberFormatter_Factory(Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public PhoneNumberFormatter get() {
    // The util is requested on each call; whether calls get the same PhoneNumberUtil depends on
    // the provider's binding.
    return newInstance(phoneNumberUtilProvider.get());
  }

  public static PhoneNumberFormatter_Factory create(
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new PhoneNumberFormatter_Factory(phoneNumberUtilProvider);
  }

  public static PhoneNumberFormatter newInstance(PhoneNumberUtil phoneNumberUtil) {
    return new PhoneNumberFormatter(phoneNumberUtil);
  }
}
