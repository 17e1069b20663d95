/*
 * Supplies a ReAuthInterceptor built by HiltModules.provideReAuthInterceptor from a Context and a
 * Db, each taken from its provider on every get. The OkHttpClient factory takes its result, so the
 * client cannot be built until a Db can be.
 */
package com.torronia.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideReAuthInterceptorFactory implements Factory<ReAuthInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<Db> dbProvider;

  public HiltModules_ProvideReAuthInterceptorFactory(Provider<Context> contextProvider,
      Provider<Db> dbProvider) {
    this.contextProvider = contextProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public ReAuthInterceptor get() {
    return provideReAuthInterceptor(contextProvider.get(), dbProvider.get());
  }

  public static HiltModules_ProvideReAuthInterceptorFactory create(
      Provider<Context> contextProvider, Provider<Db> dbProvider) {
    return new HiltModules_ProvideReAuthInterceptorFactory(contextProvider, dbProvider);
  }

  public static ReAuthInterceptor provideReAuthInterceptor(Context context, Db db) {
    // A null interceptor from the module throws here.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideReAuthInterceptor(context, db));
  }
}
