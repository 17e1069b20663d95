/*
 * Supplies MessageViewModel instances from a single CheckFreeTrialSubscription provider. get asks
 * the provider for a value and passes it to newInstance, which calls the view model constructor.
 * Callers holding the dependency can call newInstance directly.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel;

import com.torronia.usecases.subscription.CheckFreeTrialSubscription;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageViewModel_Factory implements Factory<MessageViewModel> {
  private final Provider<CheckFreeTrialSubscription> checkFreeTrialSubscriptionProvider;

  public MessageViewModel_Factory(
      Provider<CheckFreeTrialSubscription> checkFreeTrialSubscriptionProvider) {
    this.checkFreeTrialSubscriptionProvider = checkFreeTrialSubscriptionProvider;
  }

  @Override
  public MessageViewModel get() {
    // A new MessageViewModel is built on every call, since the factory caches nothing. A null from
    // the provider is passed through unchecked.
    return newInstance(checkFreeTrialSubscriptionProvider.get());
  }

  public static MessageViewModel_Factory create(
      Provider<CheckFreeTrialSubscription> checkFreeTrialSubscriptionProvider) {
    return new MessageViewModel_Factory(checkFreeTrialSubscriptionProvider);
  }

  public static MessageViewModel newInstance(
      CheckFreeTrialSubscription checkFreeTrialSubscription) {
    return new MessageViewModel(checkFreeTrialSubscription);
  }
}
