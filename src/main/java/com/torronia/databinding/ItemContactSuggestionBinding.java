/*
 * Maps the item_contact_suggestion layout onto typed fields: a nested LayoutContactPictureBinding,
 * the root as itemContactSuggestion, and name and number texts. inflate builds the tree and passes
 * its root to bind, which can also take a root inflated elsewhere. bind returns a full instance,
 * or throws naming the first id it could not find.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ItemContactSuggestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutContactPictureBinding contactPicture;

  /**
   * The same object as the root.
   */
  @NonNull
  public final ConstraintLayout itemContactSuggestion;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactNumber;

  private ItemContactSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutContactPictureBinding contactPicture,
      @NonNull ConstraintLayout itemContactSuggestion, @NonNull TextView tvContactName,
      @NonNull TextView tvContactNumber) {
    this.rootView = rootView;
    this.contactPicture = contactPicture;
    this.itemContactSuggestion = itemContactSuggestion;
    this.tvContactName = tvContactName;
    this.tvContactNumber = tvContactNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; whether to attach is decided by the branch below.
    View root = inflater.inflate(R.layout.item_contact_suggestion, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactSuggestionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so a break leaves the failing id here.
    int id;
    missingId: {
      id = R.id.contact_picture;
      View contactPicture = ViewBindings.findChildViewById(rootView, id);
      if (contactPicture == null) {
        break missingId;
      }
      LayoutContactPictureBinding binding_contactPicture = LayoutContactPictureBinding.bind(contactPicture);

      // A root that is not a ConstraintLayout throws ClassCastException here, after the nested
      // picture binding was already built.
      ConstraintLayout itemContactSuggestion = (ConstraintLayout) rootView;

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

      return new ItemContactSuggestionBinding((ConstraintLayout) rootView, binding_contactPicture,
          itemContactSuggestion, tvContactName, tvContactNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only tv_contact_number is missing, the message names tv_contact_number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
