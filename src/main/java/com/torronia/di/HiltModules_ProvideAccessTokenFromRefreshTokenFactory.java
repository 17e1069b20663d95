/*
 * Builds an AccessTokenFromRefreshToken by taking an AuthenticationRepository and a
 * LoginPreference from their providers and passing both to
 * HiltModules.provideAccessTokenFromRefreshToken. The graph wires the factory with create and gets
 * instances through get. The static provide method can also be called directly with objects
 * already in hand.
 */
package com.torronia.di;

import com.torronia.preferences.LoginPreference;
import com.torronia.repository.AuthenticationRepository;
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideAccessTokenFromRefreshTokenFactory implements Factory<AccessTokenFromRefreshToken> {
  /**
   * Resolved again on every get, so whether the repository is shared depends on how this provider
   * is scoped.
   */
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<LoginPreference> loginPreferenceProvider;

  public HiltModules_ProvideAccessTokenFromRefreshTokenFactory(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoginPreference> loginPreferenceProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.loginPreferenceProvider = loginPreferenceProvider;
  }

  @Override
  public AccessTokenFromRefreshToken get() {
    // The repository is resolved before the preference, so its construction runs first.
    return provideAccessTokenFromRefreshToken(authenticationRepositoryProvider.get(), loginPreferenceProvider.get());
  }

  public static HiltModules_ProvideAccessTokenFromRefreshTokenFactory create(
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<LoginPreference> loginPreferenceProvider) {
    return new HiltModules_ProvideAccessTokenFromRefreshTokenFactory(authenticationRepositoryProvider, loginPreferenceProvider);
  }

  public static AccessTokenFromRefreshToken provideAccessTokenFromRefreshToken(
      AuthenticationRepository authenticationRepository, LoginPreference loginPreference) {
    // A null from the module method raises an exception here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideAccessTokenFromRefreshToken(authenticationRepository, loginPreference));
  }
}
