/*
 * Maps the item_contact layout onto typed fields, with the contact_picture child wrapped in a
 * nested LayoutContactPictureBinding. inflate builds the tree and passes its root to bind, or bind
 * takes a root inflated elsewhere. bind finds four children by id in order and returns a full
 * instance, or throws naming the first one missing.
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

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the contact_picture child, not the child view itself.
   */
  @NonNull
  public final LayoutContactPictureBinding contactPicture;

  @NonNull
  public final ConstraintLayout itemContact;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvFirstLetter;

  private ItemContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutContactPictureBinding contactPicture,
      @NonNull ConstraintLayout itemContact, @NonNull TextView tvContactName,
      @NonNull TextView tvFirstLetter) {
    this.rootView = rootView;
    this.contactPicture = contactPicture;
    this.itemContact = itemContact;
    this.tvContactName = tvContactName;
    this.tvFirstLetter = tvFirstLetter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the branch below adds the root when requested.
    View root = inflater.inflate(R.layout.item_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contact_picture;
      View contactPicture = ViewBindings.findChildViewById(rootView, id);
      if (contactPicture == null) {
        break missingId;
      }
      LayoutContactPictureBinding binding_contactPicture = LayoutContactPictureBinding.bind(contactPicture);

      // item_contact is found by id lookup, while the root is kept separately in rootView.
      id = R.id.item_contact;
      ConstraintLayout itemContact = ViewBindings.findChildViewById(rootView, id);
      if (itemContact == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_first_letter;
      TextView tvFirstLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstLetter == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a ConstraintLayout.
      return new ItemContactBinding((ConstraintLayout) rootView, binding_contactPicture,
          itemContact, tvContactName, tvFirstLetter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If only tv_first_letter is missing, the three earlier lookups and the nested bind still run
    // before this message names tv_first_letter.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
