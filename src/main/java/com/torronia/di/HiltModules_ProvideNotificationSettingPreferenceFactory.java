/*
 * Supplies a NotificationSettingPreference by passing a Context from its provider to
 * HiltModules.provideNotificationSettingPreference. The factory stores nothing beyond that
 * provider, so every get yields whatever the module method returns for the current Context.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.preferences.NotificationSettingPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideNotificationSettingPreferenceFactory implements Factory<NotificationSettingPreference> {
  private final Provider<Context> contextProvider;

  public HiltModules_ProvideNotificationSettingPreferenceFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationSettingPreference get() {
    return provideNotificationSettingPreference(contextProvider.get());
  }

  public static HiltModules_ProvideNotificationSettingPreferenceFactory create(
      Provider<Context> contextProvider) {
    return new HiltModules_ProvideNotificationSettingPreferenceFactory(contextProvider);
  }

  public static NotificationSettingPreference provideNotificationSettingPreference(
      Context context) {
    // A null from the module raises an exception here, so callers of get never receive null.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideNotificationSettingPreference(context));
  }
}
