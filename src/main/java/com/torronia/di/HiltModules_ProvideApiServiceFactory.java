/*
 * Supplies the ApiInterface by passing a URL string and an OkHttpClient, both taken from
 * providers, to HiltModules.provideApiService. Each get builds the interface through the module
 * again.
 */
package com.torronia.di;

import com.torronia.network.ApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HiltModules_ProvideApiServiceFactory implements Factory<ApiInterface> {
  /**
   * Supplies the url argument; its value is whichever String the graph binds for this parameter.
   */
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HiltModules_ProvideApiServiceFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public ApiInterface get() {
    return provideApiService(urlProvider.get(), okHttpClientProvider.get());
  }

  public static HiltModules_ProvideApiServiceFactory create(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltModules_ProvideApiServiceFactory(urlProvider, okHttpClientProvider);
  }

  public static ApiInterface provideApiService(String url, OkHttpClient okHttpClient) {
    // A null result from the module fails here with an exception.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideApiService(url, okHttpClient));
  }
}
