/*
 * Supplies UserPreferences by passing a Context from its provider to
 * HiltModules.provideUserPreferences. get does this on each call, and create wires in the Context
 * provider.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideUserPreferencesFactory implements Factory<UserPreferences> {
  private final Provider<Context> contextProvider;

  public HiltModules_ProvideUserPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserPreferences get() {
    return provideUserPreferences(contextProvider.get());
  }

  public static HiltModules_ProvideUserPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new HiltModules_ProvideUserPreferencesFactory(contextProvider);
  }

  public static UserPreferences provideUserPreferences(Context context) {
    // A null UserPreferences from the module fails here with an exception, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideUserPreferences(context));
  }
}
