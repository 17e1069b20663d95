/*
 * Exposes the four action buttons and the two text views of the layout_call_log_detail layout as
 * typed, final fields. inflate builds the tree and always funnels into bind. bind looks up each
 * child by id in declaration order and casts the root itself to fill containerCallDetail. It
 * constructs the binding only when every lookup succeeds. Otherwise the first null result ends the
 * labeled block and becomes a NullPointerException naming that resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutCallLogDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBlockContact;

  @NonNull
  public final ImageButton btnCall;

  @NonNull
  public final ImageButton btnContactDetail;

  @NonNull
  public final ImageButton btnMessage;

  /**
   * Same object as rootView, not a separate child, so changes made through it also affect what
   * getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout containerCallDetail;

  @NonNull
  public final TextView tvCallerNumber;

  @NonNull
  public final TextView tvDurationDetail;

  private LayoutCallLogDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBlockContact, @NonNull ImageButton btnCall,
      @NonNull ImageButton btnContactDetail, @NonNull ImageButton btnMessage,
      @NonNull ConstraintLayout containerCallDetail, @NonNull TextView tvCallerNumber,
      @NonNull TextView tvDurationDetail) {
    this.rootView = rootView;
    this.btnBlockContact = btnBlockContact;
    this.btnCall = btnCall;
    this.btnContactDetail = btnContactDetail;
    this.btnMessage = btnMessage;
    this.containerCallDetail = containerCallDetail;
    this.tvCallerNumber = tvCallerNumber;
    this.tvDurationDetail = tvDurationDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCallLogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCallLogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps root as the inflated view rather
    // than the parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.layout_call_log_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCallLogDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // The order btn_block_contact, btn_call, btn_contact_detail, btn_message, tv_caller_number,
      // tv_duration_detail decides which id the error reports when several are absent.
      id = R.id.btn_block_contact;
      ImageButton btnBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockContact == null) {
        break missingId;
      }

      id = R.id.btn_call;
      ImageButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btn_contact_detail;
      ImageButton btnContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnContactDetail == null) {
        break missingId;
      }

      id = R.id.btn_message;
      ImageButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      // The cast sits between lookups, so with a non-ConstraintLayout root a ClassCastException
      // appears only after the four buttons were found; a missing button is reported first.
      ConstraintLayout containerCallDetail = (ConstraintLayout) rootView;

      id = R.id.tv_caller_number;
      TextView tvCallerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCallerNumber == null) {
        break missingId;
      }

      id = R.id.tv_duration_detail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      return new LayoutCallLogDetailBinding((ConstraintLayout) rootView, btnBlockContact, btnCall,
          btnContactDetail, btnMessage, containerCallDetail, tvCallerNumber, tvDurationDetail);
    }
    // For example, if only btn_call is missing, id was last set to R.id.btn_call, and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
