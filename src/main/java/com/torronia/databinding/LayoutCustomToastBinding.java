/*
 * Binds the layout_custom_toast layout, a MaterialCardView root with a single message text view.
 * inflate builds the tree and delegates to bind. bind casts the root to serve as
 * customToastContainer and looks up the text view. It throws a NullPointerException with the
 * resource name if that text view is absent.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.card.MaterialCardView;

public final class LayoutCustomToastBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same MaterialCardView as rootView, exposed under the root's id name.
   */
  @NonNull
  public final MaterialCardView customToastContainer;

  @NonNull
  public final TextView tvCustomToastMessage;

  private LayoutCustomToastBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView customToastContainer, @NonNull TextView tvCustomToastMessage) {
    this.rootView = rootView;
    this.customToastContainer = customToastContainer;
    this.tvCustomToastMessage = tvCustomToastMessage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the card itself, so the attach branch below must add it to
    // parent.
    View root = inflater.inflate(R.layout.layout_custom_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomToastBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup and outside the labeled block, so a root that is not a
    // MaterialCardView fails with ClassCastException before the text view is searched.
    MaterialCardView customToastContainer = (MaterialCardView) rootView;

    int id;
    // With a single lookup, the error can only ever name tv_custom_toast_message.
    missingId: {
      id = R.id.tv_custom_toast_message;
      TextView tvCustomToastMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomToastMessage == null) {
        break missingId;
      }

      return new LayoutCustomToastBinding((MaterialCardView) rootView, customToastContainer,
          tvCustomToastMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
