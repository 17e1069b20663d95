/*
 * Maps the item_call_log layout onto typed fields, one of which is a nested binding for the
 * container_call_detail child. inflate builds the view tree and passes its root to bind, and bind
 * can also be called on a root inflated elsewhere. bind finds each child by id in a fixed order
 * and wraps the detail container in a LayoutCallLogDetailBinding. It then returns a full instance,
 * or throws naming the first absent id.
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

public final class ItemCallLogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding made from the container_call_detail child, rather than the child
   * view.
   */
  @NonNull
  public final LayoutCallLogDetailBinding containerCallDetail;

  @NonNull
  public final ConstraintLayout itemCallLogTitle;

  @NonNull
  public final ImageView ivCallDetail;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  @NonNull
  public final TextView tvDate;

  private ItemCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCallLogDetailBinding containerCallDetail,
      @NonNull ConstraintLayout itemCallLogTitle, @NonNull ImageView ivCallDetail,
      @NonNull TextView tvCallTime, @NonNull TextView tvCallerName, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.containerCallDetail = containerCallDetail;
    this.itemCallLogTitle = itemCallLogTitle;
    this.ivCallDetail = ivCallDetail;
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
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens below, after the root has taken the
    // parent's layout params.
    View root = inflater.inflate(R.layout.item_call_log, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallLogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set ahead of every lookup, so a break leaves it naming the view that was missing.
      id = R.id.container_call_detail;
      View containerCallDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerCallDetail == null) {
        break missingId;
      }
      // Runs only once the container was found; anything the nested bind throws propagates out of
      // this method uncaught.
      LayoutCallLogDetailBinding binding_containerCallDetail = LayoutCallLogDetailBinding.bind(containerCallDetail);

      id = R.id.item_call_log_title;
      ConstraintLayout itemCallLogTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemCallLogTitle == null) {
        break missingId;
      }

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

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; item_call_log_title is a separate child found by
      // lookup, not the root.
      return new ItemCallLogBinding((ConstraintLayout) rootView, binding_containerCallDetail,
          itemCallLogTitle, ivCallDetail, tvCallTime, tvCallerName, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with iv_call_detail absent the message names that id, and the three text views
    // after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
