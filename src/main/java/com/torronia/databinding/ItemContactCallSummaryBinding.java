/*
 * Maps the item_contact_call_summary layout onto typed fields: containerCallSummary is the root
 * itself, and the other four are children found by id. inflate builds the tree and passes its root
 * to bind, which can also take a root inflated elsewhere. bind returns a full instance, or throws
 * naming the first child id it could not find.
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

public final class ItemContactCallSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout containerCallSummary;

  @NonNull
  public final ImageView ivCallDetail;

  @NonNull
  public final TextView tvCallDuration;

  @NonNull
  public final TextView tvCallTime;

  @NonNull
  public final TextView tvCallerName;

  private ItemContactCallSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerCallSummary, @NonNull ImageView ivCallDetail,
      @NonNull TextView tvCallDuration, @NonNull TextView tvCallTime,
      @NonNull TextView tvCallerName) {
    this.rootView = rootView;
    this.containerCallSummary = containerCallSummary;
    this.ivCallDetail = ivCallDetail;
    this.tvCallDuration = tvCallDuration;
    this.tvCallTime = tvCallTime;
    this.tvCallerName = tvCallerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactCallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactCallSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the optional attach below is the only place the root is added.
    View root = inflater.inflate(R.layout.item_contact_call_summary, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactCallSummaryBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before any child is checked.
    ConstraintLayout containerCallSummary = (ConstraintLayout) rootView;

    // Each lookup writes its id here first, so a break leaves the missing id in place.
    int id;
    missingId: {
      id = R.id.iv_call_detail;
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

      return new ItemContactCallSummaryBinding((ConstraintLayout) rootView,
          containerCallSummary, ivCallDetail, tvCallDuration, tvCallTime, tvCallerName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_caller_name is reported only after the three earlier children were
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
