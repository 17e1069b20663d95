/*
 * Inflates item_push_notification and exposes its ConstraintLayout root, a SwitchCompat, and title
 * and description text views. Both inflate overloads send the inflated root into bind. bind looks
 * up the switch, then the description, then the title, and throws a NullPointerException naming
 * the first id not found. The itemPushNotification field is the root itself, so getRoot and that
 * field return the same object.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ItemPushNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set from the root by a cast in bind and never looked up, so it cannot trigger the missing-view
   * exception.
   */
  @NonNull
  public final ConstraintLayout itemPushNotification;

  @NonNull
  public final SwitchCompat switchSetting;

  @NonNull
  public final TextView tvPushNotificationDescription;

  @NonNull
  public final TextView tvPushNotificationTitle;

  private ItemPushNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemPushNotification, @NonNull SwitchCompat switchSetting,
      @NonNull TextView tvPushNotificationDescription, @NonNull TextView tvPushNotificationTitle) {
    this.rootView = rootView;
    this.itemPushNotification = itemPushNotification;
    this.switchSetting = switchSetting;
    this.tvPushNotificationDescription = tvPushNotificationDescription;
    this.tvPushNotificationTitle = tvPushNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. The addView below
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_push_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPushNotificationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before the missing-view check.
      ConstraintLayout itemPushNotification = (ConstraintLayout) rootView;

      id = R.id.switch_setting;
      SwitchCompat switchSetting = ViewBindings.findChildViewById(rootView, id);
      if (switchSetting == null) {
        break missingId;
      }

      id = R.id.tv_push_notification_description;
      TextView tvPushNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationDescription == null) {
        break missingId;
      }

      // Reached only when the switch and description exist. A layout missing both the description
      // and the title reports only the description.
      id = R.id.tv_push_notification_title;
      TextView tvPushNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotificationTitle == null) {
        break missingId;
      }

      return new ItemPushNotificationBinding((ConstraintLayout) rootView, itemPushNotification,
          switchSetting, tvPushNotificationDescription, tvPushNotificationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
