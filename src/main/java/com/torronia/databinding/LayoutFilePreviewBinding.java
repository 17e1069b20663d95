/*
 * Binds the layout_file_preview layout: a ConstraintLayout root holding a bordered inner layout, a
 * file image button, a delete button, and name and size texts. The inflate overloads create the
 * tree and pass its root to bind. bind resolves the children by id in a fixed order and casts the
 * root for containerFileDetail. It builds the binding only when all five lookups succeed, and
 * otherwise throws a NullPointerException naming the first absent id.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutFilePreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A looked-up child layout, distinct from the root, unlike containerFileDetail.
   */
  @NonNull
  public final ConstraintLayout borderFileDetail;

  @NonNull
  public final ImageButton btnDeleteFile;

  /**
   * Same object as rootView, obtained by casting the root rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout containerFileDetail;

  @NonNull
  public final ImageButton imgBtnFile;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileSize;

  private LayoutFilePreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout borderFileDetail, @NonNull ImageButton btnDeleteFile,
      @NonNull ConstraintLayout containerFileDetail, @NonNull ImageButton imgBtnFile,
      @NonNull TextView tvFileName, @NonNull TextView tvFileSize) {
    this.rootView = rootView;
    this.borderFileDetail = borderFileDetail;
    this.btnDeleteFile = btnDeleteFile;
    this.containerFileDetail = containerFileDetail;
    this.imgBtnFile = imgBtnFile;
    this.tvFileName = tvFileName;
    this.tvFileSize = tvFileSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, so bind scans the preview tree
    // rather than the parent.
    View root = inflater.inflate(R.layout.layout_file_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order border_file_detail, btn_delete_file, img_btn_file, tv_file_name, tv_file_size; with
      // both name and size texts missing, the error names tv_file_name.
      id = R.id.border_file_detail;
      ConstraintLayout borderFileDetail = ViewBindings.findChildViewById(rootView, id);
      if (borderFileDetail == null) {
        break missingId;
      }

      id = R.id.btn_delete_file;
      ImageButton btnDeleteFile = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteFile == null) {
        break missingId;
      }

      // The cast falls between the second and third lookups, so a wrong root type throws
      // ClassCastException only once border_file_detail and btn_delete_file were found.
      ConstraintLayout containerFileDetail = (ConstraintLayout) rootView;

      id = R.id.img_btn_file;
      ImageButton imgBtnFile = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnFile == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_size;
      TextView tvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileSize == null) {
        break missingId;
      }

      return new LayoutFilePreviewBinding((ConstraintLayout) rootView, borderFileDetail,
          btnDeleteFile, containerFileDetail, imgBtnFile, tvFileName, tvFileSize);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
