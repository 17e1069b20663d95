/*
 * Supplies the contactDao field of a TorroniaFirebaseMessagingService after the platform has
 * constructed the service, since the service does not receive it through a constructor.
 * injectMembers pulls one ContactDao from the provider and passes it to the static setter, which
 * callers can also use directly.
 */
package com.torronia.services.fcm;

import com.torronia.preferences.ContactDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TorroniaFirebaseMessagingService_MembersInjector implements MembersInjector<TorroniaFirebaseMessagingService> {
  private final Provider<ContactDao> contactDaoProvider;

  public TorroniaFirebaseMessagingService_MembersInjector(Provider<ContactDao> contactDaoProvider) {
    this.contactDaoProvider = contactDaoProvider;
  }

  public static MembersInjector<TorroniaFirebaseMessagingService> create(
      Provider<ContactDao> contactDaoProvider) {
    return new TorroniaFirebaseMessagingService_MembersInjector(contactDaoProvider);
  }

  @Override
  public void injectMembers(TorroniaFirebaseMessagingService instance) {
    // get() runs on every injection, so whether two services share one ContactDao depends only on
    // how the provider is scoped.
    injectContactDao(instance, contactDaoProvider.get());
  }

  public static void injectContactDao(TorroniaFirebaseMessagingService instance,
      ContactDao contactDao) {
    // Writes the field directly, so the field must not be private, and any earlier value is
    // overwritten.
    instance.contactDao = contactDao;
  }
}
