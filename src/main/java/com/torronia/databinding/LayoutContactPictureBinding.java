/*
 * Wraps the layout_contact_picture layout, whose FrameLayout root holds an image view and an
 * initials text view. inflate builds the tree and passes the root to bind. bind finds
 * iv_unknown_contact, casts the root to fill layoutContactPicture, then finds tv_initials. It
 * returns a binding only if both lookups succeed, and otherwise raises a NullPointerException
 * naming the missing id.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutContactPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivUnknownContact;

  /**
   * Same view as rootView, reached through the root's own id name rather than a lookup.
   */
  @NonNull
  public final FrameLayout layoutContactPicture;

  @NonNull
  public final TextView tvInitials;

  private LayoutContactPictureBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivUnknownContact, @NonNull FrameLayout layoutContactPicture,
      @NonNull TextView tvInitials) {
    this.rootView = rootView;
    this.ivUnknownContact = ivUnknownContact;
    this.layoutContactPicture = layoutContactPicture;
    this.tvInitials = tvInitials;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContactPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContactPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and adding afterwards keeps the returned view as the layout's root,
    // which bind needs.
    View root = inflater.inflate(R.layout.layout_contact_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContactPictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_unknown_contact;
      ImageView ivUnknownContact = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownContact == null) {
        break missingId;
      }

      // Cast after the first lookup, so a missing iv_unknown_contact is reported before a wrong
      // root type can raise ClassCastException.
      FrameLayout layoutContactPicture = (FrameLayout) rootView;

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      return new LayoutContactPictureBinding((FrameLayout) rootView, ivUnknownContact,
          layoutContactPicture, tvInitials);
    }
    // id holds the last assignment before the break, either iv_unknown_contact or tv_initials, and
    // that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
