/*
 * Supplies SavedTokenUseCase to Dagger: each get call fetches an AuthenticationRepository from the
 * held provider and hands it to the constructor through newInstance.
 */
package com.torronia.ui.login.usecase;

import com.torronia.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SavedTokenUseCase_Factory implements Factory<SavedTokenUseCase> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  public SavedTokenUseCase_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public SavedTokenUseCase get() {
    // Nothing is cached here, so every call builds a new SavedTokenUseCase even when the provider
    // returns the same repository.
    return newInstance(authenticationRepositoryProvider.get());
  }

  public static SavedTokenUseCase_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SavedTokenUseCase_Factory(authenticationRepositoryProvider);
  }

  /**
   * Static, so the same construction path can be used without a factory instance.
   */
  public static SavedTokenUseCase newInstance(AuthenticationRepository authenticationRepository) {
    return new SavedTokenUseCase(authenticationRepository);
  }
}
