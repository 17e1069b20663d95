/*
 * Inflates or wraps the media-preview layout: a ConstraintLayout root holding a preview image, a
 * video indicator and a delete button. The inflate overloads delegate to bind, which resolves each
 * required child in turn. It either returns an instance whose fields are all non-null or throws
 * naming the first id that was not found. getRoot and containerVideoPreview give back the same
 * root view.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class LayoutMediaPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDeleteMedia;

  @NonNull
  public final ConstraintLayout containerVideoPreview;

  @NonNull
  public final ShapeableImageView ivMediaPreview;

  @NonNull
  public final ImageView ivVideoIndicator;

  private LayoutMediaPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnDeleteMedia, @NonNull ConstraintLayout containerVideoPreview,
      @NonNull ShapeableImageView ivMediaPreview, @NonNull ImageView ivVideoIndicator) {
    this.rootView = rootView;
    this.btnDeleteMedia = btnDeleteMedia;
    this.containerVideoPreview = containerVideoPreview;
    this.ivMediaPreview = ivMediaPreview;
    this.ivVideoIndicator = ivVideoIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; adding to it happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_media_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a check breaks out, id names the view that was
    // missing. For example, a layout without iv_video_indicator passes the first two checks, and
    // the error reports that id's resource name.
    missingId: {
      id = R.id.btn_delete_media;
      ImageButton btnDeleteMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteMedia == null) {
        break missingId;
      }

      // The root is cast here, after the first lookup, so a root of another type throws
      // ClassCastException only once btn_delete_media has been found.
      ConstraintLayout containerVideoPreview = (ConstraintLayout) rootView;

      id = R.id.iv_media_preview;
      ShapeableImageView ivMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPreview == null) {
        break missingId;
      }

      id = R.id.iv_video_indicator;
      ImageView ivVideoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoIndicator == null) {
        break missingId;
      }

      return new LayoutMediaPreviewBinding((ConstraintLayout) rootView, btnDeleteMedia,
          containerVideoPreview, ivMediaPreview, ivVideoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
