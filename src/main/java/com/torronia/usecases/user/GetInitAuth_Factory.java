/*
 * Builds GetInitAuth objects from a UserRepository provider; get() fetches the repository and
 * hands it to newInstance.
 */
package com.torronia.usecases.user;

import com.torronia.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetInitAuth_Factory implements Factory<GetInitAuth> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetInitAuth_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetInitAuth get() {
    // The repository is looked up per call, not cached in the factory, so each GetInitAuth gets
    // whatever the provider returns at that moment.
    return newInstance(userRepositoryProvider.get());
  }

  public static GetInitAuth_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetInitAuth_Factory(userRepositoryProvider);
  }

  public static GetInitAuth newInstance(UserRepository userRepository) {
    return new GetInitAuth(userRepository);
  }
}
