/*
 * Ties the fragment_notification layout to typed fields so callers reach its back button,
 * notification list, toolbar and two text views without their own lookups. Both inflate overloads
 * funnel into bind, which resolves each child by id and is the only caller of the private
 * constructor, so an instance exists only once all five children are found. getRoot returns the
 * top view, which bind requires to be a ConstraintLayout.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class FragmentNotificationBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the view handed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvPushNotifications;

  @NonNull
  public final ConstraintLayout toolbarNotificationSetting;

  @NonNull
  public final TextView tvNotificationSetting;

  @NonNull
  public final TextView tvPushNotifications;

  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull RecyclerView rvPushNotifications,
      @NonNull ConstraintLayout toolbarNotificationSetting,
      @NonNull TextView tvNotificationSetting, @NonNull TextView tvPushNotifications) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.rvPushNotifications = rvPushNotifications;
    this.toolbarNotificationSetting = toolbarNotificationSetting;
    this.tvNotificationSetting = tvNotificationSetting;
    this.tvPushNotifications = tvPushNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are dropped and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so bind always receives the inflated root itself; a
    // non-null parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rv_push_notifications;
      RecyclerView rvPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (rvPushNotifications == null) {
        break missingId;
      }

      id = R.id.toolbar_notification_setting;
      ConstraintLayout toolbarNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_notification_setting;
      TextView tvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_push_notifications;
      TextView tvPushNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvPushNotifications == null) {
        break missingId;
      }

      return new FragmentNotificationBinding((ConstraintLayout) rootView, imgBtnBack,
          rvPushNotifications, toolbarNotificationSetting, tvNotificationSetting,
          tvPushNotifications);
    }
    // Reached only through a break, with id holding the failed lookup: if img_btn_back is found
    // but rv_push_notifications is not, the message carries the full resource name of
    // rv_push_notifications.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
