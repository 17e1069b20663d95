/*
 * Fills the two injected fields of a ReAuthBroadcastReceiver from providers the graph passes in.
 * injectMembers resolves each dependency and hands it to a static setter, and those setters can
 * also be called directly with objects already in hand. The fields are assigned directly, so they
 * must stay visible to this class from its package.
 */
package com.torronia.network;

import com.torronia.di.Db;
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the token helper and the database on a ReAuthBroadcastReceiver, in that order.
 */
public final class ReAuthBroadcastReceiver_MembersInjector implements MembersInjector<ReAuthBroadcastReceiver> {
  private final Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider;

  private final Provider<Db> dbProvider;

  public ReAuthBroadcastReceiver_MembersInjector(
      Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider,
      Provider<Db> dbProvider) {
    this.accessTokenFromRefreshTokenProvider = accessTokenFromRefreshTokenProvider;
    this.dbProvider = dbProvider;
  }

  public static MembersInjector<ReAuthBroadcastReceiver> create(
      Provider<AccessTokenFromRefreshToken> accessTokenFromRefreshTokenProvider,
      Provider<Db> dbProvider) {
    return new ReAuthBroadcastReceiver_MembersInjector(accessTokenFromRefreshTokenProvider, dbProvider);
  }

  @Override
  public void injectMembers(ReAuthBroadcastReceiver instance) {
    // Both providers are resolved at injection time, so the receiver gets whatever instances they
    // return at that moment.
    injectAccessTokenFromRefreshToken(instance, accessTokenFromRefreshTokenProvider.get());
    injectDb(instance, dbProvider.get());
  }

  public static void injectAccessTokenFromRefreshToken(ReAuthBroadcastReceiver instance,
      AccessTokenFromRefreshToken accessTokenFromRefreshToken) {
    instance.accessTokenFromRefreshToken = accessTokenFromRefreshToken;
  }

  public static void injectDb(ReAuthBroadcastReceiver instance, Db db) {
    instance.db = db;
  }
}
