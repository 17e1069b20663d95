/*
 * Inflates or wraps the media preview dialog layout, exposing close and download buttons, the
 * image view and the toolbar container. inflate delegates to bind, which checks four children in
 * field order. It throws a NullPointerException naming the first absent id, so a returned instance
 * never holds a null view.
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

public final class LayoutMediaPreviewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnClose;

  @NonNull
  public final ImageButton imgBtnDownload;

  @NonNull
  public final ImageView ivMediaPreview;

  @NonNull
  public final ConstraintLayout toolbarMediaPreview;

  private LayoutMediaPreviewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnClose, @NonNull ImageButton imgBtnDownload,
      @NonNull ImageView ivMediaPreview, @NonNull ConstraintLayout toolbarMediaPreview) {
    this.rootView = rootView;
    this.imgBtnClose = imgBtnClose;
    this.imgBtnDownload = imgBtnDownload;
    this.ivMediaPreview = ivMediaPreview;
    this.toolbarMediaPreview = toolbarMediaPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMediaPreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMediaPreviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; parent only provides layout parameters, and the explicit
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.layout_media_preview_dialog, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, in which case a null parent throws here before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMediaPreviewDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check breaks out of this block with id left on the failing lookup, which the
    // code after the block turns into a resource name for the message.
    missingId: {
      id = R.id.img_btn_close;
      ImageButton imgBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClose == null) {
        break missingId;
      }

      id = R.id.img_btn_download;
      ImageButton imgBtnDownload = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDownload == null) {
        break missingId;
      }

      // Lookups run in field order, so if both iv_media_preview and toolbar_media_preview are
      // absent, only iv_media_preview is reported.
      id = R.id.iv_media_preview;
      ImageView ivMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMediaPreview == null) {
        break missingId;
      }

      id = R.id.toolbar_media_preview;
      ConstraintLayout toolbarMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMediaPreview == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout fails with
      // ClassCastException after all four lookups succeed.
      return new LayoutMediaPreviewDialogBinding((ConstraintLayout) rootView, imgBtnClose,
          imgBtnDownload, ivMediaPreview, toolbarMediaPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
