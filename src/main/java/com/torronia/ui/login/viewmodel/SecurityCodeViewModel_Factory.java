/*
 * Creates SecurityCodeViewModel objects for Dagger from a LoginDeviceUseCase and a
 * DevicePreference, each held as a provider. create wraps the two providers. Each get call asks
 * both for a value and passes them through newInstance, producing a new view model every time.
 */
package com.torronia.ui.login.viewmodel;

import com.torronia.preferences.DevicePreference;
import com.torronia.usecases.devices.LoginDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityCodeViewModel_Factory implements Factory<SecurityCodeViewModel> {
  private final Provider<LoginDeviceUseCase> loginDeviceUseCaseProvider;

  private final Provider<DevicePreference> devicePreferenceProvider;

  public SecurityCodeViewModel_Factory(Provider<LoginDeviceUseCase> loginDeviceUseCaseProvider,
      Provider<DevicePreference> devicePreferenceProvider) {
    this.loginDeviceUseCaseProvider = loginDeviceUseCaseProvider;
    this.devicePreferenceProvider = devicePreferenceProvider;
  }

  @Override
  public SecurityCodeViewModel get() {
    // The use case is fetched before the preference, matching the constructor's parameter order.
    return newInstance(loginDeviceUseCaseProvider.get(), devicePreferenceProvider.get());
  }

  public static SecurityCodeViewModel_Factory create(
      Provider<LoginDeviceUseCase> loginDeviceUseCaseProvider,
      Provider<DevicePreference> devicePreferenceProvider) {
    return new SecurityCodeViewModel_Factory(loginDeviceUseCaseProvider, devicePreferenceProvider);
  }

  /**
   * Static entry point, so the view model can be built without going through providers.
   */
  public static SecurityCodeViewModel newInstance(LoginDeviceUseCase loginDeviceUseCase,
      DevicePreference devicePreference) {
    return new SecurityCodeViewModel(loginDeviceUseCase, devicePreference);
  }
}
