/*
 * Supplies an AccountPreference by taking a Context from its provider and passing it to
 * HiltModules.provideAccountPreference. get repeats this on every call, and create is how the
 * graph wires in the Context provider.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.AccountPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideAccountPreferenceFactory implements Factory<AccountPreference> {
  private final Provider<Context> contextProvider;

  public HiltModules_ProvideAccountPreferenceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPreference get() {
    return provideAccountPreference(contextProvider.get());
  }

  public static HiltModules_ProvideAccountPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new HiltModules_ProvideAccountPreferenceFactory(contextProvider);
  }

  public static AccountPreference provideAccountPreference(Context context) {
    // Throws an exception if the module returns null.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideAccountPreference(context));
  }
}
