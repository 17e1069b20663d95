/*
 * Builds OutgoingCallingViewModel from a TwilioAccessTokenUseCase supplied by a provider. This
 * heads a chain in which the use case comes from a ServiceAccessTokenRepository, which in turn
 * needs an ApiInterface and a ContactDao. create() stores the provider and get() resolves it.
 */
package com.torronia.ui.calling.viewmodel;

import com.torronia.ui.calling.usecases.TwilioAccessTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutgoingCallingViewModel_Factory implements Factory<OutgoingCallingViewModel> {
  private final Provider<TwilioAccessTokenUseCase> serviceAccessTokenUseCaseProvider;

  public OutgoingCallingViewModel_Factory(
      Provider<TwilioAccessTokenUseCase> serviceAccessTokenUseCaseProvider) {
    this.serviceAccessTokenUseCaseProvider = serviceAccessTokenUseCaseProvider;
  }

  @Override
  public OutgoingCallingViewModel get() {
    // Resolves the use case and returns a new view model on each call; this factory keeps no
    // instance.
    return newInstance(serviceAccessTokenUseCaseProvider.get());
  }

  public static OutgoingCallingViewModel_Factory create(
      Provider<TwilioAccessTokenUseCase> serviceAccessTokenUseCaseProvider) {
    return new OutgoingCallingViewModel_Factory(serviceAccessTokenUseCaseProvider);
  }

  public static OutgoingCallingViewModel newInstance(
      TwilioAccessTokenUseCase serviceAccessTokenUseCase) {
    return new OutgoingCallingViewModel(serviceAccessTokenUseCase);
  }
}
