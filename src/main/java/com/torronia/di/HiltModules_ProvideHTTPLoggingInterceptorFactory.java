/*
 * Supplies the HttpLoggingInterceptor from HiltModules.provideHTTPLoggingInterceptor, which takes
 * no arguments, so the factory needs no fields and no providers.
 */
package com.torronia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Stateless factory. The one shared instance is created when InstanceHolder is first loaded.
 */
public final class HiltModules_ProvideHTTPLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  @Override
  public HttpLoggingInterceptor get() {
    // Each call asks the module again; only the factory object is shared, not the interceptor it
    // returns.
    return provideHTTPLoggingInterceptor();
  }

  public static HiltModules_ProvideHTTPLoggingInterceptorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HttpLoggingInterceptor provideHTTPLoggingInterceptor() {
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideHTTPLoggingInterceptor());
  }

  private static final class InstanceHolder {
    private static final HiltModules_ProvideHTTPLoggingInterceptorFactory INSTANCE = new HiltModules_ProvideHTTPLoggingInterceptorFactory();
  }
}
