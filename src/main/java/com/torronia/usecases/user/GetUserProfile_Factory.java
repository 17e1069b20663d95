/*
 * Produces GetUserProfile objects over a UserRepository; get() pulls the repository from the
 * provider and passes it to newInstance, which calls the constructor.
 */
package com.torronia.usecases.user;

import com.torronia.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserProfile_Factory implements Factory<GetUserProfile> {
  private final Provider<UserRepository> userRepositoryProvider;

  public GetUserProfile_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public GetUserProfile get() {
    // A new GetUserProfile is returned on each call.
    return newInstance(userRepositoryProvider.get());
  }

  /**
   * Equivalent to the constructor, callable without an existing factory.
   */
  public static GetUserProfile_Factory create(Provider<UserRepository> userRepositoryProvider) {
    return new GetUserProfile_Factory(userRepositoryProvider);
  }

  public static GetUserProfile newInstance(UserRepository userRepository) {
    return new GetUserProfile(userRepository);
  }
}
