/*
 * Supplies directions for two navigation actions; each method wraps one action id in an
 * ActionOnlyNavDirections that carries no arguments.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;

public class EditContactFragmentDirections {
  private EditContactFragmentDirections() {
  }

  public static NavDirections navigateToContactList() {
    return new ActionOnlyNavDirections(R.id.navigate_to_contact_list);
  }

  public static NavDirections navigateToCallLogList() {
    return new ActionOnlyNavDirections(R.id.navigate_to_call_log_list);
  }
}
