/*
 * Declares a single hook that receives a NotificationFragment for member injection.
 */
package com.torronia.ui.dashboard.fragments.account.view;

public interface NotificationFragment_GeneratedInjector {
  void injectNotificationFragment(NotificationFragment notificationFragment);
}
