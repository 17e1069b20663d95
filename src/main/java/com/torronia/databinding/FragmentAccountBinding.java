/*
 * Binds the account screen layout, a ConstraintLayout root with twenty-five required children: row
 * containers for basic info, block list, logout, notification, status and support, their icons and
 * labels, a status switch, a toolbar and a version label. Both inflate overloads inflate the
 * layout and hand the root to bind, which looks up every child in a fixed order and stops at the
 * first missing one. Only when all lookups pass does bind call the private constructor, so every
 * public field of a returned binding is non-null.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class FragmentAccountBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each container field is a separate child found by id; none of them is the root itself, unlike
   * the root-reusing fields in other bindings of this package.
   */
  @NonNull
  public final ConstraintLayout containerBasicInfo;

  @NonNull
  public final ConstraintLayout containerBlockList;

  @NonNull
  public final ConstraintLayout containerLogout;

  @NonNull
  public final ConstraintLayout containerNotification;

  @NonNull
  public final ConstraintLayout containerStatus;

  @NonNull
  public final ConstraintLayout containerSupport;

  /**
   * Typed as plain View, so the divider may be any view type in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton imgBtnBlockList;

  /**
   * Named after the notification row, but bind finds it anywhere beneath the root, not within
   * containerNotification specifically.
   */
  @NonNull
  public final ImageButton imgBtnNotificationForward;

  @NonNull
  public final ImageView ivBlockList;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final ImageView ivUser;

  /**
   * Must be a SwitchCompat from AppCompat; a platform Switch under id switch_status would fail the
   * assignment in bind with ClassCastException.
   */
  @NonNull
  public final SwitchCompat switchStatus;

  @NonNull
  public final ConstraintLayout toolbarMyAccount;

  @NonNull
  public final TextView tvBlockList;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvMyAccount;

  @NonNull
  public final TextView tvNotificationSetting;

  @NonNull
  public final TextView tvStatusDescription;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVersion;

  /**
   * Takes twenty-six views: the root first, then the children in the same order as the fields.
   * bind must pass them in exactly this order, since many adjacent parameters share a type and a
   * swap would still compile.
   */
  private FragmentAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBasicInfo,
      @NonNull ConstraintLayout containerBlockList, @NonNull ConstraintLayout containerLogout,
      @NonNull ConstraintLayout containerNotification,
      @NonNull ConstraintLayout containerStatus, @NonNull ConstraintLayout containerSupport,
      @NonNull View divider, @NonNull ImageButton imgBtnBlockList,
      @NonNull ImageButton imgBtnNotificationForward, @NonNull ImageView ivBlockList,
      @NonNull ImageView ivLogout, @NonNull ImageView ivNotification,
      @NonNull ImageView ivSupport, @NonNull ImageView ivUser,
      @NonNull SwitchCompat switchStatus, @NonNull ConstraintLayout toolbarMyAccount,
      @NonNull TextView tvBlockList, @NonNull TextView tvEmail, @NonNull TextView tvInitials,
      @NonNull TextView tvMyAccount, @NonNull TextView tvNotificationSetting,
      @NonNull TextView tvStatusDescription, @NonNull TextView tvSupport,
      @NonNull TextView tvUsername, @NonNull TextView tvVersion) {
    // Plain assignments; the constructor does no checks of its own and relies on bind for
    // non-null, correctly typed views.
    this.rootView = rootView;
    this.containerBasicInfo = containerBasicInfo;
    this.containerBlockList = containerBlockList;
    this.containerLogout = containerLogout;
    this.containerNotification = containerNotification;
    this.containerStatus = containerStatus;
    this.containerSupport = containerSupport;
    this.divider = divider;
    this.imgBtnBlockList = imgBtnBlockList;
    this.imgBtnNotificationForward = imgBtnNotificationForward;
    this.ivBlockList = ivBlockList;
    this.ivLogout = ivLogout;
    this.ivNotification = ivNotification;
    this.ivSupport = ivSupport;
    this.ivUser = ivUser;
    this.switchStatus = switchStatus;
    this.toolbarMyAccount = toolbarMyAccount;
    this.tvBlockList = tvBlockList;
    this.tvEmail = tvEmail;
    this.tvInitials = tvInitials;
    this.tvMyAccount = tvMyAccount;
    this.tvNotificationSetting = tvNotificationSetting;
    this.tvStatusDescription = tvStatusDescription;
    this.tvSupport = tvSupport;
    this.tvUsername = tvUsername;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root passed to the constructor, which bind obtained by casting the view it
    // was given.
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout params; attaching happens below, and attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    // Lookups run in the same order as the constructor's parameters, so when several children are
    // absent the one reported is the earliest, starting with container_basic_info.
    missingId: {
      id = R.id.container_basic_info;
      ConstraintLayout containerBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (containerBasicInfo == null) {
        break missingId;
      }

      id = R.id.container_block_list;
      ConstraintLayout containerBlockList = ViewBindings.findChildViewById(rootView, id);
      if (containerBlockList == null) {
        break missingId;
      }

      id = R.id.container_logout;
      ConstraintLayout containerLogout = ViewBindings.findChildViewById(rootView, id);
      if (containerLogout == null) {
        break missingId;
      }

      id = R.id.container_notification;
      ConstraintLayout containerNotification = ViewBindings.findChildViewById(rootView, id);
      if (containerNotification == null) {
        break missingId;
      }

      id = R.id.container_status;
      ConstraintLayout containerStatus = ViewBindings.findChildViewById(rootView, id);
      if (containerStatus == null) {
        break missingId;
      }

      // This id is containerSupport in camelCase, unlike the snake_case ids around it; the layout
      // must use exactly this spelling.
      id = R.id.containerSupport;
      ConstraintLayout containerSupport = ViewBindings.findChildViewById(rootView, id);
      if (containerSupport == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.img_btn_block_list;
      ImageButton imgBtnBlockList = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBlockList == null) {
        break missingId;
      }

      id = R.id.img_btn_notification_forward;
      ImageButton imgBtnNotificationForward = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnNotificationForward == null) {
        break missingId;
      }

      id = R.id.iv_block_list;
      ImageView ivBlockList = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockList == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.iv_user;
      ImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.switch_status;
      // findChildViewById is generic, so the type check against SwitchCompat happens at this
      // assignment rather than inside the lookup.
      SwitchCompat switchStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchStatus == null) {
        break missingId;
      }

      id = R.id.toolbar_my_account;
      ConstraintLayout toolbarMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_block_list;
      TextView tvBlockList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockList == null) {
        break missingId;
      }

      // tvEmail, tvInitials, tvUsername and the other text fields are only located here; no text
      // is set by this class.
      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_my_account;
      TextView tvMyAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAccount == null) {
        break missingId;
      }

      id = R.id.tv_notification_setting;
      TextView tvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationSetting == null) {
        break missingId;
      }

      id = R.id.tv_status_description;
      TextView tvStatusDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDescription == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Also camelCase, like containerSupport, and the last lookup; getting past it means all
      // twenty-five children were found.
      id = R.id.tvVersion;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Arguments follow the constructor's order. The root cast requires a ConstraintLayout and
      // fails with ClassCastException otherwise, even after every lookup passed.
      return new FragmentAccountBinding((ConstraintLayout) rootView, containerBasicInfo,
          containerBlockList, containerLogout, containerNotification, containerStatus,
          containerSupport, divider, imgBtnBlockList, imgBtnNotificationForward, ivBlockList,
          ivLogout, ivNotification, ivSupport, ivUser, switchStatus, toolbarMyAccount, tvBlockList,
          tvEmail, tvInitials, tvMyAccount, tvNotificationSetting, tvStatusDescription, tvSupport,
          tvUsername, tvVersion);
    }
    // Reached only through a break, so id holds the failing lookup's id. For example, with iv_user
    // missing but every earlier child present, the message ends with iv_user's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
