/*
 * Fills the devicePreference field of an already created QrLoginActivity. injectMembers takes a
 * DevicePreference from the stored provider and delegates to the static injectDevicePreference,
 * which does the assignment.
 */
package com.torronia.ui.login.view;

import com.torronia.preferences.DevicePreference;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrLoginActivity_MembersInjector implements MembersInjector<QrLoginActivity> {
  private final Provider<DevicePreference> devicePreferenceProvider;

  public QrLoginActivity_MembersInjector(Provider<DevicePreference> devicePreferenceProvider) {
    this.devicePreferenceProvider = devicePreferenceProvider;
  }

  public static MembersInjector<QrLoginActivity> create(
      Provider<DevicePreference> devicePreferenceProvider) {
    return new QrLoginActivity_MembersInjector(devicePreferenceProvider);
  }

  @Override
  public void injectMembers(QrLoginActivity instance) {
    injectDevicePreference(instance, devicePreferenceProvider.get());
  }

  public static void injectDevicePreference(QrLoginActivity instance,
      DevicePreference devicePreference) {
    // This writes the field directly, so the field cannot be private. The activity sees the value
    // only after injection has run.
    instance.devicePreference = devicePreference;
  }
}
