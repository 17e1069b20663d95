/*
 * Creates NotificationViewModel instances from two providers, AccountRepository and
 * NotificationSettingPreference. The providers are captured at construction or through create.
 * Each get call takes one value from each provider in that order and passes them to newInstance,
 * which calls the view model constructor with the same order. Callers holding both dependencies
 * can use newInstance directly.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import com.torronia.preferences.NotificationSettingPreference;
import com.torronia.repository.AccountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationViewModel_Factory implements Factory<NotificationViewModel> {
  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<NotificationSettingPreference> notificationSettingPreferenceProvider;

  public NotificationViewModel_Factory(Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationSettingPreference> notificationSettingPreferenceProvider) {
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.notificationSettingPreferenceProvider = notificationSettingPreferenceProvider;
  }

  @Override
  public NotificationViewModel get() {
    // Every call returns a new view model and calls get() on both providers. Whether the
    // repository or preference is shared depends on their scopes.
    return newInstance(accountRepositoryProvider.get(), notificationSettingPreferenceProvider.get());
  }

  public static NotificationViewModel_Factory create(
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<NotificationSettingPreference> notificationSettingPreferenceProvider) {
    return new NotificationViewModel_Factory(accountRepositoryProvider, notificationSettingPreferenceProvider);
  }

  public static NotificationViewModel newInstance(AccountRepository accountRepository,
      NotificationSettingPreference notificationSettingPreference) {
    // The argument order must match the NotificationViewModel constructor.
    return new NotificationViewModel(accountRepository, notificationSettingPreference);
  }
}
