/*
 * Fills two fields of a ChatBoxActivity, phoneNumberFormatter and contactDao, from the providers
 * it captures at construction, either directly or through create. Each injectMembers call asks
 * both providers for a value and writes the values straight into the activity's fields, formatter
 * first and then DAO. The static inject methods let a caller set one field with a ready-made value
 * without going through the providers. Both writes are direct field assignments, so the activity
 * must keep fields with these names that this package can reach.
 */
package com.torronia.ui.dashboard;

import com.torronia.preferences.ContactDao;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChatBoxActivity_MembersInjector implements MembersInjector<ChatBoxActivity> {
  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<ContactDao> contactDaoProvider;

  public ChatBoxActivity_MembersInjector(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ContactDao> contactDaoProvider) {
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.contactDaoProvider = contactDaoProvider;
  }

  public static MembersInjector<ChatBoxActivity> create(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<ContactDao> contactDaoProvider) {
    return new ChatBoxActivity_MembersInjector(phoneNumberFormatterProvider, contactDaoProvider);
  }

  @Override
  public void injectMembers(ChatBoxActivity instance) {
    // get() is called on every injection, so whether two activities share a formatter or a DAO
    // depends only on how the provider is scoped.
    injectPhoneNumberFormatter(instance, phoneNumberFormatterProvider.get());
    injectContactDao(instance, contactDaoProvider.get());
  }

  public static void injectPhoneNumberFormatter(ChatBoxActivity instance,
      PhoneNumberFormatter phoneNumberFormatter) {
    instance.phoneNumberFormatter = phoneNumberFormatter;
  }

  public static void injectContactDao(ChatBoxActivity instance, ContactDao contactDao) {
    instance.contactDao = contactDao;
  }
}
