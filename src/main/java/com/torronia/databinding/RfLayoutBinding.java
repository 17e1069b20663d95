/*
 * Binds a FrameLayout root holding an image, a text view and a LinearLayout, all found by id in
 * bind and kept in final fields. inflate creates the layout and hands its root to bind, which
 * throws an exception naming the first child it cannot find.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class RfLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * A view found below the root, distinct from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final LinearLayout rflayout;

  @NonNull
  public final TextView textView;

  private RfLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout rflayout, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rflayout = rflayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when non-null, supplies layout params. Attachment is left to the addView call,
    // so bind always gets this layout's root, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.rf_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    missingId: {
      // Checked in the order imageView, rflayout, textView. id tracks the current one, so a break
      // reports the first absent view, e.g. com.torronia:id/rflayout if only that one is missing.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.rflayout;
      LinearLayout rflayout = ViewBindings.findChildViewById(rootView, id);
      if (rflayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when all three children exist; the root must be a FrameLayout or this cast
      // throws ClassCastException.
      return new RfLayoutBinding((FrameLayout) rootView, imageView, rflayout, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
