/*
 * Fills the contactDao and phoneNumberFormatter fields of a ReceiveCallActivity after the platform
 * has created the activity, since Dagger does not construct it. injectMembers pulls one value from
 * each provider and delegates to the two static setters. The setters can also be called on their
 * own, for example to put test doubles into an activity.
 */
package com.torronia.ui.calling.activtiy;

import com.torronia.preferences.ContactDao;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceiveCallActivity_MembersInjector implements MembersInjector<ReceiveCallActivity> {
  private final Provider<ContactDao> contactDaoProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public ReceiveCallActivity_MembersInjector(Provider<ContactDao> contactDaoProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.contactDaoProvider = contactDaoProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  public static MembersInjector<ReceiveCallActivity> create(
      Provider<ContactDao> contactDaoProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new ReceiveCallActivity_MembersInjector(contactDaoProvider, phoneNumberFormatterProvider);
  }

  @Override
  public void injectMembers(ReceiveCallActivity instance) {
    // Sets contactDao first, then phoneNumberFormatter. Each provider's get() runs once per
    // injection, so an unscoped provider gives every activity its own fresh objects.
    injectContactDao(instance, contactDaoProvider.get());
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
  }

  public static void injectContactDao(ReceiveCallActivity instance, ContactDao contactDao) {
    // Direct field write: the field must stay non-private, and reinjecting the same activity
    // replaces the earlier DAO.
    instance.contactDao = contactDao;
  }

  public static void injectPhoneNumberFormatter(ReceiveCallActivity instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    // Same rule as the DAO setter: a plain assignment that overwrites whatever formatter the
    // activity held.
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }
}
