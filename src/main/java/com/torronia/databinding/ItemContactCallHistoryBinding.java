/*
 * Maps the item_contact_call_history layout onto one image field and four text fields. inflate
 * builds the tree and passes its root to bind, and bind can also take a root inflated elsewhere.
 * bind searches the five children by id in a fixed order. It returns a full instance, or throws
 * with the name of the first id it could not find.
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

public final class ItemContactCallHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCallDetail;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvDate;

  private ItemContactCallHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCallDetail, @NonNull TextView tvCallDuration,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallerName, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.ivCallDetail = ivCallDetail;
    this.tvCallDuration = tvCallDuration;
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
  public static ItemContactCallHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCallHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent while passing false for attachToRoot keeps the parent's layout params but
    // defers attaching to the check below.
    View root = inflater.inflate(R.layout.item_contact_call_history, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCallHistoryBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it is the id that was missing.
    int id;
    missingId: {
      id = R.id.iv_call_detail;
      // A view that has this id but a different class throws ClassCastException on this
      // assignment, rather than a missing-view error.
      ImageView ivCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDetail == null) {
        break missingId;
      }

      id = R.id.tv_call_duration;
      TextView tvCallDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvCallDuration == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemContactCallHistoryBinding((ConstraintLayout) rootView, ivCallDetail,
          tvCallDuration, tvCallTime, tvCallerName, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // With tv_call_time missing, for example, ivCallDetail and tvCallDuration were already found,
    // and the message names tv_call_time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
