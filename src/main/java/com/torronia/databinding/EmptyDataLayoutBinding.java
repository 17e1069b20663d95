/*
 * Binds the empty-data layout, a ConstraintLayout root with a new-item button, an image, and title
 * and message texts. Callers inflate or bind. bind either returns a binding with all four children
 * found or throws naming the first missing id, checked in the order btn_new, iv_no_data,
 * tv_error_message, tv_error_title.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class EmptyDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ImageView ivNoData;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvErrorTitle;

  private EmptyDataLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNew,
      @NonNull ConstraintLayout emptyLayout, @NonNull ImageView ivNoData,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvErrorTitle) {
    this.rootView = rootView;
    this.btnNew = btnNew;
    this.emptyLayout = emptyLayout;
    this.ivNoData = ivNoData;
    this.tvErrorMessage = tvErrorMessage;
    this.tvErrorTitle = tvErrorTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyDataLayoutBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_new;
      Button btnNew = ViewBindings.findChildViewById(rootView, id);
      if (btnNew == null) {
        break missingId;
      }

      // emptyLayout is the root itself, so it matches getRoot. The cast is placed after btn_new is
      // found, so a wrong root type only shows once that lookup succeeds.
      ConstraintLayout emptyLayout = (ConstraintLayout) rootView;

      id = R.id.iv_no_data;
      ImageView ivNoData = ViewBindings.findChildViewById(rootView, id);
      if (ivNoData == null) {
        break missingId;
      }

      // tv_error_message is also an id in the security-code sign-in layout; findChildViewById
      // searches only beneath this root, so the two never clash.
      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_error_title;
      TextView tvErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTitle == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; emptyLayout and the first argument are the same
      // view.
      return new EmptyDataLayoutBinding((ConstraintLayout) rootView, btnNew, emptyLayout, ivNoData,
          tvErrorMessage, tvErrorTitle);
    }
    // id still names the lookup that failed, because each id is assigned right before its lookup.
    // For example, a missing tv_error_title reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
