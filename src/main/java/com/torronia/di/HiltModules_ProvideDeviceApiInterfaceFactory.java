/*
 * Supplies a DeviceApiInterface by passing a URL string and an OkHttpClient, each taken from a
 * provider, to HiltModules.provideDeviceApiInterface. It takes the same two inputs as the
 * ApiInterface factory, and each get asks the module again.
 */
package com.torronia.di;

import com.torronia.network.interfaces.DeviceApiInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class HiltModules_ProvideDeviceApiInterfaceFactory implements Factory<DeviceApiInterface> {
  private final Provider<String> urlProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public HiltModules_ProvideDeviceApiInterfaceFactory(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.urlProvider = urlProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public DeviceApiInterface get() {
    // The URL is resolved before the client, so any work done to build the client happens second.
    return provideDeviceApiInterface(urlProvider.get(), okHttpClientProvider.get());
  }

  public static HiltModules_ProvideDeviceApiInterfaceFactory create(Provider<String> urlProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new HiltModules_ProvideDeviceApiInterfaceFactory(urlProvider, okHttpClientProvider);
  }

  public static DeviceApiInterface provideDeviceApiInterface(String url,
      OkHttpClient okHttpClient) {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideDeviceApiInterface(url, okHttpClient));
  }
}
