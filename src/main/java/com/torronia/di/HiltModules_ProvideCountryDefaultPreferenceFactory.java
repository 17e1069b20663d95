/*
 * Supplies a CountryDefaultPreference built by HiltModules.provideCountryDefaultPreference from a
 * Context. That Context comes from appProvider on each get, and create wires the provider in.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.CountryDefaultPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideCountryDefaultPreferenceFactory implements Factory<CountryDefaultPreference> {
  /**
   * Named appProvider but typed as a plain Context, so the preference receives whichever Context
   * the graph binds.
   */
  private final Provider<Context> appProvider;

  public HiltModules_ProvideCountryDefaultPreferenceFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public CountryDefaultPreference get() {
    return provideCountryDefaultPreference(appProvider.get());
  }

  public static HiltModules_ProvideCountryDefaultPreferenceFactory create(
      Provider<Context> appProvider) {
    return new HiltModules_ProvideCountryDefaultPreferenceFactory(appProvider);
  }

  public static CountryDefaultPreference provideCountryDefaultPreference(Context app) {
    // A null from the module becomes an exception.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideCountryDefaultPreference(app));
  }
}
