/*
 * Maps the item_call_log_detail layout onto typed fields, including a nested
 * LayoutCallLogDetailBinding for the container_call_detail child. inflate builds the tree and
 * passes its root to bind, which can also take a root inflated elsewhere. bind checks children by
 * id in a fixed order and builds the nested binding as soon as its container is found. It returns
 * a full instance, or throws naming the first absent id.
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

public final class ItemCallLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  @NonNull
  public final LayoutCallLogDetailBinding containerCallDetail;

  /**
   * Refers to the same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout itemCallLog;

  @NonNull
  public final ImageView ivCallDetail;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  private ItemCallLogDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull LayoutCallLogDetailBinding containerCallDetail,
      @NonNull ConstraintLayout itemCallLog, @NonNull ImageView ivCallDetail,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallerName) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.containerCallDetail = containerCallDetail;
    this.itemCallLog = itemCallLog;
    this.ivCallDetail = ivCallDetail;
    this.tvCallTime = tvCallTime;
    this.tvCallerName = tvCallerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent without attaching, so that attaching stays conditional on the
    // branch below.
    View root = inflater.inflate(R.layout.item_call_log_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogDetailBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here, so a break leaves the failing id for the error
    // message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container_call_detail;
      View containerCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerCallDetail == null) {
        break missingId;
      }
      LayoutCallLogDetailBinding binding_containerCallDetail = LayoutCallLogDetailBinding.bind(containerCallDetail);

      // Taken from the root by cast rather than by id lookup; a root of any other class throws
      // ClassCastException here, before iv_call_detail is searched.
      ConstraintLayout itemCallLog = (ConstraintLayout) rootView;

      id = R.id.iv_call_detail;
      ImageView ivCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivCallDetail == null) {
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

      return new ItemCallLogDetailBinding((ConstraintLayout) rootView, bottomView,
          binding_containerCallDetail, itemCallLog, ivCallDetail, tvCallTime, tvCallerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing bottom_view ends the search at the first step, and the message names
    // bottom_view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
