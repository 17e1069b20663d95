/*
 * Binds a contact list row: bind resolves the name, number, initials and detail-container views
 * under a ConstraintLayout root and stores them in final fields. The inflate overloads create the
 * row from its layout and pass it to bind, which throws on the first missing child instead of
 * returning a partly filled binding.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ListItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerContactDetail;

  @NonNull
  public final TextView cvInitials;

  /**
   * Same instance as rootView, taken from the root rather than found by id.
   */
  @NonNull
  public final ConstraintLayout itemContact;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  private ListItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerContactDetail, @NonNull TextView cvInitials,
      @NonNull ConstraintLayout itemContact, @NonNull TextView tvContactName,
      @NonNull TextView tvContactNumber) {
    this.rootView = rootView;
    this.containerContactDetail = containerContactDetail;
    this.cvInitials = cvInitials;
    this.itemContact = itemContact;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here. Attaching happens in the next step,
    // so bind always receives the row's own root.
    View root = inflater.inflate(R.layout.list_item_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemContactBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // The order of lookups decides which id is reported when several views are missing:
    // container_contact_detail is checked first, so it is named if both it and tv_contact_name are
    // absent.
    missingId: {
      id = R.id.container_contact_detail;
      LinearLayout containerContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerContactDetail == null) {
        break missingId;
      }

      id = R.id.cv_initials;
      TextView cvInitials = ViewBindings.findChildViewById(rootView, id);
      if (cvInitials == null) {
        break missingId;
      }

      // Cast rather than searched for, because the lookup helper only searches children. id still
      // holds R.id.cv_initials, but this step never reports it, since a failing cast throws
      // ClassCastException instead of breaking.
      ConstraintLayout itemContact = (ConstraintLayout) rootView;

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      return new ListItemContactBinding((ConstraintLayout) rootView, containerContactDetail,
          cvInitials, itemContact, tvContactName, tvContactNumber);
    }
    // For example, a missing tv_contact_number yields "Missing required view with ID:
    // com.torronia:id/tv_contact_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
