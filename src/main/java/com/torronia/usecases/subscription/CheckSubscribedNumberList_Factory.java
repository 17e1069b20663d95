/*
 * Provides CheckSubscribedNumberList objects, each wrapping a SubscriptionRepository that the held
 * provider returns when get() runs; create and the constructor build the same factory.
 */
package com.torronia.usecases.subscription;

import com.torronia.repository.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckSubscribedNumberList_Factory implements Factory<CheckSubscribedNumberList> {
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public CheckSubscribedNumberList_Factory(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public CheckSubscribedNumberList get() {
    // Asks the provider afresh each time, then routes through newInstance so there is one place
    // that calls the constructor.
    return newInstance(subscriptionRepositoryProvider.get());
  }

  public static CheckSubscribedNumberList_Factory create(
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    return new CheckSubscribedNumberList_Factory(subscriptionRepositoryProvider);
  }

  /**
   * Usable without a factory when the repository is already resolved.
   */
  public static CheckSubscribedNumberList newInstance(
      SubscriptionRepository subscriptionRepository) {
    return new CheckSubscribedNumberList(subscriptionRepository);
  }
}
