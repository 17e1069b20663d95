/*
 * Fills an FcmMessageReceiver's three injected fields. injectMembers pulls a ContactDao, a
 * ContactRepository and a PhoneNumberFormatter from providers given at construction and writes
 * each one through a static setter that can also be used on its own. The fields are assigned
 * directly, so they must stay accessible from this package.
 */
package com.torronia.notification;

import com.torronia.preferences.ContactDao;
import com.torronia.repository.ContactRepository;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the DAO, the contact repository and the number formatter on an FcmMessageReceiver, in that
 * order.
 */
public final class FcmMessageReceiver_MembersInjector implements MembersInjector<FcmMessageReceiver> {
  /**
   * Providers are kept instead of instances, so nothing is resolved until injectMembers runs.
   */
  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public FcmMessageReceiver_MembersInjector(Provider<ContactDao> contactDaoProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.contactDaoProvider = contactDaoProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  public static MembersInjector<FcmMessageReceiver> create(
      Provider<ContactDao> contactDaoProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new FcmMessageReceiver_MembersInjector(contactDaoProvider, contactRepositoryProvider, phoneNumberFormatterProvider);
  }

  @Override
  public void injectMembers(FcmMessageReceiver instance) {
    // Each provider is resolved just before its field is set. If one throws, fields set earlier
    // keep their values and later ones stay unset.
    injectContactDao(instance, contactDaoProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  public static void injectContactDao(FcmMessageReceiver instance, ContactDao contactDao) {
    instance.contactDao = contactDao;
  }

  public static void injectContactRepository(FcmMessageReceiver instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  public static void injectPhoneNumberFormatter(FcmMessageReceiver instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
