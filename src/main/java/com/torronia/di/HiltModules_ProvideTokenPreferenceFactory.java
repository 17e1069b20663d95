/*
 * Supplies a LoginPreference through HiltModules.provideTokenPreference by passing it the Context
 * from appProvider. The AccessTokenFromRefreshToken factory takes a LoginPreference as one of its
 * two inputs.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.LoginPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideTokenPreferenceFactory implements Factory<LoginPreference> {
  private final Provider<Context> appProvider;

  public HiltModules_ProvideTokenPreferenceFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public LoginPreference get() {
    // Repeats the module call on every get.
    return provideTokenPreference(appProvider.get());
  }

  public static HiltModules_ProvideTokenPreferenceFactory create(Provider<Context> appProvider) {
    return new HiltModules_ProvideTokenPreferenceFactory(appProvider);
  }

  public static LoginPreference provideTokenPreference(Context app) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideTokenPreference(app));
  }
}
