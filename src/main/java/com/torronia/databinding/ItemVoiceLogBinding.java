/*
 * Holds typed references to the views of the item_voice_log layout so callers avoid repeated id
 * lookups and casts. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves each required child by id in a fixed order and wraps the voicemail detail child in its
 * own nested binding. It constructs the instance only when all lookups succeed, and otherwise
 * throws a NullPointerException naming the missing view's resource. All fields are final, so a
 * binding keeps pointing at the same views for its lifetime.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ItemVoiceLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the container_voicemail_detail child, so its inner views are reached
   * through this object rather than looked up in this class.
   */
  @NonNull
  public final LayoutVoicemailDetailBinding containerVoicemailDetail;

  /**
   * Same object as rootView: the root is exposed under its own id name, so this field and
   * getRoot() return one view.
   */
  @NonNull
  public final ConstraintLayout itemVoiceLog;

  @NonNull
  public final ConstraintLayout itemVoicemailTitle;

  @NonNull
  public final ImageView ivVoiceMail;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvDate;

  private ItemVoiceLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutVoicemailDetailBinding containerVoicemailDetail,
      @NonNull ConstraintLayout itemVoiceLog,
      @NonNull ConstraintLayout itemVoicemailTitle, @NonNull ImageView ivVoiceMail,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallerName, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.containerVoicemailDetail = containerVoicemailDetail;
    this.itemVoiceLog = itemVoiceLog;
    this.itemVoicemailTitle = itemVoicemailTitle;
    this.ivVoiceMail = ivVoiceMail;
    this.tvCallTime = tvCallTime;
    this.tvCallerName = tvCallerName;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVoiceLogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVoiceLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with a parent the inflater still derives layout params
    // from it, while true would make inflate return the parent instead of the new root, and bind
    // would then scan the wrong view.
    View root = inflater.inflate(R.layout.item_voice_log, parent, false);
    // Attaching by hand after inflation keeps root as the view passed to bind; on this path parent
    // must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVoiceLogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container_voicemail_detail;
      View containerVoicemailDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerVoicemailDetail == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises surfaces
      // before the checks below are tried.
      LayoutVoicemailDetailBinding binding_containerVoicemailDetail = LayoutVoicemailDetailBinding.bind(containerVoicemailDetail);

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      ConstraintLayout itemVoiceLog = (ConstraintLayout) rootView;

      id = R.id.item_voicemail_title;
      ConstraintLayout itemVoicemailTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemVoicemailTitle == null) {
        break missingId;
      }

      id = R.id.iv_voice_mail;
      ImageView ivVoiceMail = ViewBindings.findChildViewById(rootView, id);
      if (ivVoiceMail == null) {
        break missingId;
      }

      id = R.id.tv_call_time;
      TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTime == null) {
        break missingId;
      }

      id = R.id.tv_caller_name;
      TextView tvCallerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerName == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      return new ItemVoiceLogBinding((ConstraintLayout) rootView, binding_containerVoicemailDetail,
          itemVoiceLog, itemVoicemailTitle, ivVoiceMail, tvCallTime, tvCallerName, tvDate);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; with both tv_call_time and tv_date absent it names tv_call_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
