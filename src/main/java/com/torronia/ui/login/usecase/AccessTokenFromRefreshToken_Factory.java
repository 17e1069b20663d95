/*
 * Builds AccessTokenFromRefreshToken instances for Dagger by taking an AuthenticationRepository
 * and a LoginPreference from their providers and passing both to its constructor. The factory
 * returned by create is what a component holds. Each get call asks both providers again, so
 * whether those dependencies are shared depends on how they are bound.
 */
package com.torronia.ui.login.usecase;

import com.torronia.preferences.LoginPreference;
import com.torronia.repository.AuthenticationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccessTokenFromRefreshToken_Factory implements Factory<AccessTokenFromRefreshToken> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LoginPreference> loginPreferenceProvider;

  public AccessTokenFromRefreshToken_Factory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoginPreference> loginPreferenceProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.loginPreferenceProvider = loginPreferenceProvider;
  }

  @Override
  public AccessTokenFromRefreshToken get() {
    // The repository provider is asked before the preference provider, matching the constructor's
    // argument order.
    return newInstance(authenticationRepositoryProvider.get(), loginPreferenceProvider.get());
  }

  public static AccessTokenFromRefreshToken_Factory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoginPreference> loginPreferenceProvider) {
    return new AccessTokenFromRefreshToken_Factory(authenticationRepositoryProvider, loginPreferenceProvider);
  }

  /**
   * Lets callers build one directly from dependencies they already hold, without going through
   * providers.
   */
  public static AccessTokenFromRefreshToken newInstance(
      AuthenticationRepository authenticationRepository, LoginPreference loginPreference) {
    return new AccessTokenFromRefreshToken(authenticationRepository, loginPreference);
  }
}
