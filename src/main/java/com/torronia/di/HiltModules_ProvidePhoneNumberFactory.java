/*
 * Supplies the PhoneNumberUtil by passing the Context from appProvider to
 * HiltModules.providePhoneNumber. get repeats the module call each time, and create is how the
 * graph wires in the provider.
 */
package com.torronia.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import javax.inject.Provider;

public final class HiltModules_ProvidePhoneNumberFactory implements Factory<PhoneNumberUtil> {
  private final Provider<Context> appProvider;

  public HiltModules_ProvidePhoneNumberFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumber(appProvider.get());
  }

  public static HiltModules_ProvidePhoneNumberFactory create(Provider<Context> appProvider) {
    return new HiltModules_ProvidePhoneNumberFactory(appProvider);
  }

  public static PhoneNumberUtil providePhoneNumber(Context app) {
    // If the module returns null, this throws instead of returning.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.providePhoneNumber(app));
  }
}
