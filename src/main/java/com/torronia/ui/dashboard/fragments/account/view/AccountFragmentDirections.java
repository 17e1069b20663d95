/*
 * Builds navigation actions that leave the account screen without arguments, one to notification
 * settings and one to the blocklist. The private constructor leaves only the static methods.
 */
package com.torronia.ui.dashboard.fragments.account.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  public static NavDirections navigationToNotificationSetting() {
    return new ActionOnlyNavDirections(R.id.navigation_to_notification_setting);
  }

  public static NavDirections navigateToBlocklist() {
    return new ActionOnlyNavDirections(R.id.navigate_to_blocklist);
  }
}
