/*
 * Fills two fields of a DashboardActivity, userPreferences and loginPreferences, from the
 * providers it captures at construction or through create. Each injectMembers call pulls one value
 * from each provider, user preferences first and then login preference, and assigns them directly
 * to the activity's fields. The static inject methods set one field at a time from a supplied
 * value and bypass the providers.
 */
package com.torronia.ui.dashboard;

import com.torronia.preferences.LoginPreference;
import com.torronia.preferences.UserPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<LoginPreference> loginPreferencesProvider;

  public DashboardActivity_MembersInjector(Provider<UserPreferences> userPreferencesProvider,
      Provider<LoginPreference> loginPreferencesProvider) {
    this.userPreferencesProvider = userPreferencesProvider;
    this.loginPreferencesProvider = loginPreferencesProvider;
  }

  public static MembersInjector<DashboardActivity> create(
      Provider<UserPreferences> userPreferencesProvider,
      Provider<LoginPreference> loginPreferencesProvider) {
    return new DashboardActivity_MembersInjector(userPreferencesProvider, loginPreferencesProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // Values are requested fresh on each call, so sharing between activities follows the
    // providers' scopes and not this class.
    injectUserPreferences(instance, userPreferencesProvider.get());
    injectLoginPreferences(instance, loginPreferencesProvider.get());
  }

  public static void injectUserPreferences(DashboardActivity instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  public static void injectLoginPreferences(DashboardActivity instance,
      LoginPreference loginPreferences) {
    // The field is named loginPreferences but typed LoginPreference, and renaming either side
    // breaks this assignment.
    instance.loginPreferences = loginPreferences;
  }
}
