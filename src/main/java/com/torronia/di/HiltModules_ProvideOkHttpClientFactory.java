/*
 * Supplies the OkHttpClient by passing a ReAuthInterceptor and an HttpLoggingInterceptor, each
 * taken from its provider, to HiltModules.provideOkHttpClient. The ApiInterface and
 * DeviceApiInterface factories take an OkHttpClient through their own providers. That places the
 * client between the interceptor factories and the API interfaces in the graph.
 */
package com.torronia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class HiltModules_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<ReAuthInterceptor> reAuthInterceptorProvider;

  private final Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider;

  public HiltModules_ProvideOkHttpClientFactory(
      Provider<ReAuthInterceptor> reAuthInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    this.reAuthInterceptorProvider = reAuthInterceptorProvider;
    this.httpLoggingInterceptorProvider = httpLoggingInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // The re-auth interceptor is resolved first, and by its own factory building it needs a
    // Context and a Db.
    return provideOkHttpClient(reAuthInterceptorProvider.get(), httpLoggingInterceptorProvider.get());
  }

  public static HiltModules_ProvideOkHttpClientFactory create(
      Provider<ReAuthInterceptor> reAuthInterceptorProvider,
      Provider<HttpLoggingInterceptor> httpLoggingInterceptorProvider) {
    return new HiltModules_ProvideOkHttpClientFactory(reAuthInterceptorProvider, httpLoggingInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(ReAuthInterceptor reAuthInterceptor,
      HttpLoggingInterceptor httpLoggingInterceptor) {
    // A null client from the module throws here.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideOkHttpClient(reAuthInterceptor, httpLoggingInterceptor));
  }
}
