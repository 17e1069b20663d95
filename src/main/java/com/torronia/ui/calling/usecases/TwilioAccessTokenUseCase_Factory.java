/*
 * Supplies TwilioAccessTokenUseCase instances by taking a ServiceAccessTokenRepository from its
 * provider and passing it to the use case constructor. create() only stores the provider, and
 * get() resolves it on each call. newInstance lets callers that already hold a repository build
 * the use case without a provider.
 */
package com.torronia.ui.calling.usecases;

import com.torronia.ui.calling.ServiceAccessTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TwilioAccessTokenUseCase_Factory implements Factory<TwilioAccessTokenUseCase> {
  private final Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider;

  public TwilioAccessTokenUseCase_Factory(
      Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider) {
    this.serviceAccessTokenRepositoryProvider = serviceAccessTokenRepositoryProvider;
  }

  @Override
  public TwilioAccessTokenUseCase get() {
    // Builds a new use case on each call; whether the repository behind it is shared depends on
    // that provider's scope.
    return newInstance(serviceAccessTokenRepositoryProvider.get());
  }

  public static TwilioAccessTokenUseCase_Factory create(
      Provider<ServiceAccessTokenRepository> serviceAccessTokenRepositoryProvider) {
    return new TwilioAccessTokenUseCase_Factory(serviceAccessTokenRepositoryProvider);
  }

  public static TwilioAccessTokenUseCase newInstance(
      ServiceAccessTokenRepository serviceAccessTokenRepository) {
    return new TwilioAccessTokenUseCase(serviceAccessTokenRepository);
  }
}
