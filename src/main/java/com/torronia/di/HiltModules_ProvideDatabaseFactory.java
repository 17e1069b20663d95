/*
 * Supplies the Db binding by passing a Context from appProvider to HiltModules.provideDatabase.
 * Every get repeats that call, and the ContactDao and ReAuthInterceptor factories take this Db
 * through their own providers.
 */
package com.torronia.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Opens the Room database "appdb"; the component keeps the one instance it gets.
 */
public final class HiltModules_ProvideDatabaseFactory implements Factory<Db> {
  private final Provider<Context> appProvider;

  public HiltModules_ProvideDatabaseFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Db get() {
    return provideDatabase(appProvider.get());
  }

  public static HiltModules_ProvideDatabaseFactory create(Provider<Context> appProvider) {
    return new HiltModules_ProvideDatabaseFactory(appProvider);
  }

  public static Db provideDatabase(Context app) {
    // A null Db from the module throws instead of being passed on.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideDatabase(app));
  }
}
