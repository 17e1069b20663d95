/*
 * Maps the item_contact_detail layout onto typed fields. These are two plain views, top_view and
 * bottom_view, a card around the initials text, a name text, and a nested
 * LayoutCallLogDetailBinding built from the container_contact child. The itemContact field is the
 * root itself. inflate builds the tree and passes its root to bind, which can also take a root
 * inflated elsewhere. bind looks children up by id in a fixed order and throws naming the first
 * absent one.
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
import com.google.android.material.card.MaterialCardView;

public final class ItemContactDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomView;

  /**
   * A LayoutCallLogDetailBinding built from the container_contact child, not the child view.
   */
  @NonNull
  public final LayoutCallLogDetailBinding containerContact;

  @NonNull
  public final MaterialCardView cvInitials;

  /**
   * Refers to the same object as the root.
   */
  @NonNull
  public final ConstraintLayout itemContact;

  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvInitials;

  private ItemContactDetailBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomView,
      @NonNull LayoutCallLogDetailBinding containerContact,
      @NonNull MaterialCardView cvInitials, @NonNull ConstraintLayout itemContact,
      @NonNull View topView, @NonNull TextView tvContactName, @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.containerContact = containerContact;
    this.cvInitials = cvInitials;
    this.itemContact = itemContact;
    this.topView = topView;
    this.tvContactName = tvContactName;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; whether to attach is decided by attachToParent below.
    View root = inflater.inflate(R.layout.item_contact_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null if attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactDetailBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so a break leaves the missing id for the message.
    int id;
    missingId: {
      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.container_contact;
      View containerContact = ViewBindings.findChildViewById(rootView, id);
      if (containerContact == null) {
        break missingId;
      }
      LayoutCallLogDetailBinding binding_containerContact = LayoutCallLogDetailBinding.bind(containerContact);

      id = R.id.cv_initials;
      MaterialCardView cvInitials = ViewBindings.findChildViewById(rootView, id);
      if (cvInitials == null) {
        break missingId;
      }

      // Cast instead of looked up, between the cv_initials and top_view lookups; a root that is
      // not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout itemContact = (ConstraintLayout) rootView;

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      return new ItemContactDetailBinding((ConstraintLayout) rootView, bottomView,
          binding_containerContact, cvInitials, itemContact, topView, tvContactName, tvInitials);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if cv_initials is missing, bottom_view and the nested binding were already
    // built, and the message names cv_initials.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
