/*
 * Makes CheckFreeTrialSubscription objects for Dagger from a SubscriptionRepository provider;
 * get() resolves the repository and delegates to newInstance, so both paths construct the object
 * the same way.
 */
package com.torronia.usecases.subscription;

import com.torronia.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckFreeTrialSubscription_Factory implements Factory<CheckFreeTrialSubscription> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CheckFreeTrialSubscription_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CheckFreeTrialSubscription get() {
    // A fresh CheckFreeTrialSubscription comes back on every call, since newInstance always uses
    // new.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static CheckFreeTrialSubscription_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CheckFreeTrialSubscription_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Takes a ready repository, for callers with no provider at hand.
   */
  public static CheckFreeTrialSubscription newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new CheckFreeTrialSubscription(subscriptionRepository);
  }
}
