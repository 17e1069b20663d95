/*
 * Creates QRScannerViewModel objects for Dagger from two use cases, a
 * FirstTimeDeviceRegistrationUseCase and an AuthenticationDeviceUseCase, each drawn from its own
 * provider. create wraps the providers once. Every get call fetches values from them and passes
 * them through newInstance to the constructor, so the factory itself never holds a view model.
 */
package com.torronia.ui.login.viewmodel;

import com.torronia.usecases.authentication.AuthenticationDeviceUseCase;
import com.torronia.usecases.devices.FirstTimeDeviceRegistrationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QRScannerViewModel_Factory implements Factory<QRScannerViewModel> {
  /**
   * Kept as a provider rather than an instance, so the dependency is resolved only when get runs.
   */
  private final Provider<FirstTimeDeviceRegistrationUseCase> firstTimeDeviceRegistrationUseCaseProvider;

  private final Provider<AuthenticationDeviceUseCase> authenticationDeviceUseCaseProvider;

  public QRScannerViewModel_Factory(
      Provider<FirstTimeDeviceRegistrationUseCase> firstTimeDeviceRegistrationUseCaseProvider,
      Provider<AuthenticationDeviceUseCase> authenticationDeviceUseCaseProvider) {
    this.firstTimeDeviceRegistrationUseCaseProvider = firstTimeDeviceRegistrationUseCaseProvider;
    this.authenticationDeviceUseCaseProvider = authenticationDeviceUseCaseProvider;
  }

  @Override
  public QRScannerViewModel get() {
    return newInstance(firstTimeDeviceRegistrationUseCaseProvider.get(), authenticationDeviceUseCaseProvider.get());
  }

  public static QRScannerViewModel_Factory create(
      Provider<FirstTimeDeviceRegistrationUseCase> firstTimeDeviceRegistrationUseCaseProvider,
      Provider<AuthenticationDeviceUseCase> authenticationDeviceUseCaseProvider) {
    return new QRScannerViewModel_Factory(firstTimeDeviceRegistrationUseCaseProvider, authenticationDeviceUseCaseProvider);
  }

  /**
   * Argument order mirrors the constructor: the registration use case comes first and the
   * authentication use case second.
   */
  public static QRScannerViewModel newInstance(
      FirstTimeDeviceRegistrationUseCase firstTimeDeviceRegistrationUseCase,
      AuthenticationDeviceUseCase authenticationDeviceUseCase) {
    return new QRScannerViewModel(firstTimeDeviceRegistrationUseCase, authenticationDeviceUseCase);
  }
}
