/*
 * Builds ContactsViewModel instances for Dagger from two dependencies: the constructor stores
 * their Providers, get queries both and passes the values to newInstance, and create wraps the
 * constructor.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import com.torronia.repository.ContactRepository;
import com.torronia.usecases.communication.GetCommunicationId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactsViewModel_Factory implements Factory<ContactsViewModel> {
  private final Provider<GetCommunicationId> getCommunicationIdProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  public ContactsViewModel_Factory(Provider<GetCommunicationId> getCommunicationIdProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.getCommunicationIdProvider = getCommunicationIdProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  @Override
  public ContactsViewModel get() {
    // Each call returns a new view model and queries both providers once, communication id first.
    return newInstance(getCommunicationIdProvider.get(), contactRepositoryProvider.get());
  }

  public static ContactsViewModel_Factory create(
      Provider<GetCommunicationId> getCommunicationIdProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new ContactsViewModel_Factory(getCommunicationIdProvider, contactRepositoryProvider);
  }

  /**
   * Passes the two dependencies straight to the ContactsViewModel constructor in the same order.
   */
  public static ContactsViewModel newInstance(GetCommunicationId getCommunicationId,
      ContactRepository contactRepository) {
    return new ContactsViewModel(getCommunicationId, contactRepository);
  }
}
