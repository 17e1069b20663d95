/*
 * Supplies GetSavedUserUseCase instances for Dagger, each holding a UserRepository obtained from
 * the stored provider when get() is called rather than at factory construction.
 */
package com.torronia.usecases.user;

import com.torronia.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSavedUserUseCase_Factory implements Factory<GetSavedUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetSavedUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetSavedUserUseCase get() {
    // Every call constructs a new use case through newInstance.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetSavedUserUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new GetSavedUserUseCase_Factory(userRepositoryProvider);
  }

  /**
   * Direct construction path for code that already has a repository.
   */
  public static GetSavedUserUseCase newInstance(UserRepository userRepository) {
    return new GetSavedUserUseCase(userRepository);
  }
}
