/*
 * Maps the item_blocklist layout onto typed fields: an unblock button, a placeholder image, two
 * layout containers, and name and initial texts. Callers get an instance from inflate, which
 * builds the tree and hands its root to bind, or they call bind on a root inflated elsewhere. bind
 * looks up each child by id in a fixed order. It either returns a full instance or throws, naming
 * the first id it could not find.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ItemBlocklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnUnblock;

  @NonNull
  public final ImageView ivUnknownContact;

  @NonNull
  public final ConstraintLayout layoutContactDetail;

  @NonNull
  public final FrameLayout layoutContactPicture;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvInitial;

  private ItemBlocklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnUnblock, @NonNull ImageView ivUnknownContact,
      @NonNull ConstraintLayout layoutContactDetail, @NonNull FrameLayout layoutContactPicture,
      @NonNull TextView tvContactName, @NonNull TextView tvInitial) {
    this.rootView = rootView;
    this.imgBtnUnblock = imgBtnUnblock;
    this.ivUnknownContact = ivUnknownContact;
    this.layoutContactDetail = layoutContactDetail;
    this.layoutContactPicture = layoutContactPicture;
    this.tvContactName = tvContactName;
    this.tvInitial = tvInitial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root pick up the parent's layout params,
    // while attaching is done separately below.
    View root = inflater.inflate(R.layout.item_blocklist, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlocklistBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after any break it still holds the failing id for the
    // message below.
    int id;
    missingId: {
      id = R.id.img_btn_unblock;
      ImageButton imgBtnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnUnblock == null) {
        break missingId;
      }

      id = R.id.iv_unknown_contact;
      ImageView ivUnknownContact = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownContact == null) {
        break missingId;
      }

      id = R.id.layout_contact_detail;
      ConstraintLayout layoutContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactDetail == null) {
        break missingId;
      }

      id = R.id.layout_contact_picture;
      FrameLayout layoutContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPicture == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tv_initial;
      TextView tvInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvInitial == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after all six children were found.
      return new ItemBlocklistBinding((ConstraintLayout) rootView, imgBtnUnblock, ivUnknownContact,
          layoutContactDetail, layoutContactPicture, tvContactName, tvInitial);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tv_contact_name is absent, id stays R.id.tv_contact_name and the message names that
    // resource; tv_initial is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
