/*
 * Creates SplashViewModel objects for Dagger. The held provider supplies an
 * AccessTokenFromRefreshToken use case on each get call, and newInstance passes it to the view
 * model's constructor.
 */
package com.torronia.ui.login.viewmodel;

import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider;

  public SplashViewModel_Factory(
      Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider) {
    this.accessTokenFromRefreshTokenProvider = accessTokenFromRefreshTokenProvider;
  }

  @Override
  public SplashViewModel get() {
    // Each call yields a new SplashViewModel. Whether the use case is shared depends on its
    // provider's binding.
    return newInstance(accessTokenFromRefreshTokenProvider.get());
  }

  public static SplashViewModel_Factory create(
      Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider) {
    return new SplashViewModel_Factory(accessTokenFromRefreshTokenProvider);
  }

  public static SplashViewModel newInstance(
      AccessTokenFromRefreshToken accessTokenFromRefreshToken) {
    return new SplashViewModel(accessTokenFromRefreshToken);
  }
}
