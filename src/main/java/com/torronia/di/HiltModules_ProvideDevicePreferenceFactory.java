/*
 * Supplies a DevicePreference by passing the Context from appProvider to
 * HiltModules.provideDevicePreference. Each get repeats the module call, and create is the entry
 * point the graph uses.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.DevicePreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideDevicePreferenceFactory implements Factory<DevicePreference> {
  private final Provider<Context> appProvider;

  public HiltModules_ProvideDevicePreferenceFactory(Provider<Context> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public DevicePreference get() {
    return provideDevicePreference(appProvider.get());
  }

  public static HiltModules_ProvideDevicePreferenceFactory create(Provider<Context> appProvider) {
    return new HiltModules_ProvideDevicePreferenceFactory(appProvider);
  }

  public static DevicePreference provideDevicePreference(Context app) {
    // A null preference from the module makes this throw rather than return.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideDevicePreference(app));
  }
}
