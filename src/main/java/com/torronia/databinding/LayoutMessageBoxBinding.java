/*
 * Inflates or wraps the message composer layout: text field, send and upload buttons, counter and
 * error text, a progress indicator and an attachment area. Two of its children are included
 * layouts. bind resolves their root views and hands each to that layout's own binding class,
 * keeping the resulting bindings as fields. bind checks every required view in field order and
 * throws on the first one missing, so a returned instance has no null fields. inflate only loads
 * the layout and delegates to bind.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LayoutMessageBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnUploadFile;

  @NonNull
  public final ImageButton btnUploadMedia;

  /**
   * Same object as rootView, since bind assigns both from the root.
   */
  @NonNull
  public final LinearLayout containerMessageBox;

  @NonNull
  public final ConstraintLayout containerTextMessage;

  @NonNull
  public final View divider;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final ImageButton imgBtnSend;

  @NonNull
  public final FrameLayout layoutAttachment;

  /**
   * Holds the binding built by LayoutFilePreviewBinding.bind on the included view with id
   * layout_file_preview, not the view itself.
   */
  @NonNull
  public final LayoutFilePreviewBinding layoutFilePreview;

  /**
   * Built by LayoutMediaPreviewBinding.bind, so its delete button, preview image and video
   * indicator are all resolved whenever this binding exists.
   */
  @NonNull
  public final LayoutMediaPreviewBinding layoutMediaPreview;

  @NonNull
  public final LinearProgressIndicator progressSendMessage;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvError;

  private LayoutMessageBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnUploadFile, @NonNull ImageButton btnUploadMedia,
      @NonNull LinearLayout containerMessageBox,
      @NonNull ConstraintLayout containerTextMessage, @NonNull View divider,
      @NonNull EditText etMessage, @NonNull ImageButton imgBtnSend,
      @NonNull FrameLayout layoutAttachment, @NonNull LayoutFilePreviewBinding layoutFilePreview,
      @NonNull LayoutMediaPreviewBinding layoutMediaPreview,
      @NonNull LinearProgressIndicator progressSendMessage, @NonNull TextView tvCounter,
      @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnUploadFile = btnUploadFile;
    this.btnUploadMedia = btnUploadMedia;
    this.containerMessageBox = containerMessageBox;
    this.containerTextMessage = containerTextMessage;
    this.divider = divider;
    this.etMessage = etMessage;
    this.imgBtnSend = imgBtnSend;
    this.layoutAttachment = layoutAttachment;
    this.layoutFilePreview = layoutFilePreview;
    this.layoutMediaPreview = layoutMediaPreview;
    this.progressSendMessage = progressSendMessage;
    this.tvCounter = tvCounter;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if any, is used only for layout parameters here. Attaching happens in the next step,
    // and attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.layout_message_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageBoxBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; a break leaves it on the failing id, which is turned into a
    // resource name after the block.
    missingId: {
      id = R.id.btn_upload_file;
      ImageButton btnUploadFile = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadFile == null) {
        break missingId;
      }

      id = R.id.btn_upload_media;
      ImageButton btnUploadMedia = ViewBindings.findChildViewById(rootView, id);
      if (btnUploadMedia == null) {
        break missingId;
      }

      // The cast is placed after the two upload-button lookups. With a non-LinearLayout root, a
      // missing button is reported first; otherwise ClassCastException is thrown here.
      LinearLayout containerMessageBox = (LinearLayout) rootView;

      id = R.id.container_text_message;
      ConstraintLayout containerTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerTextMessage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.img_btn_send;
      ImageButton imgBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSend == null) {
        break missingId;
      }

      id = R.id.layout_attachment;
      FrameLayout layoutAttachment = ViewBindings.findChildViewById(rootView, id);
      if (layoutAttachment == null) {
        break missingId;
      }

      id = R.id.layout_file_preview;
      // Found as a plain View because the included layout is handed whole to its own binding class
      // next.
      View layoutFilePreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilePreview == null) {
        break missingId;
      }
      // Nothing here catches, so any exception from this nested bind propagates out of this method
      // unchanged.
      LayoutFilePreviewBinding binding_layoutFilePreview = LayoutFilePreviewBinding.bind(layoutFilePreview);

      id = R.id.layout_media_preview;
      View layoutMediaPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutMediaPreview == null) {
        break missingId;
      }
      // LayoutMediaPreviewBinding.bind throws its own NullPointerException when the included
      // layout lacks, say, iv_video_indicator. That exception leaves this method as is, and the
      // remaining lookups here never run.
      LayoutMediaPreviewBinding binding_layoutMediaPreview = LayoutMediaPreviewBinding.bind(layoutMediaPreview);

      id = R.id.progress_send_message;
      LinearProgressIndicator progressSendMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressSendMessage == null) {
        break missingId;
      }

      id = R.id.tv_counter;
      TextView tvCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_error;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The nested bindings are passed in, not the raw included views found above.
      return new LayoutMessageBoxBinding((LinearLayout) rootView, btnUploadFile, btnUploadMedia,
          containerMessageBox, containerTextMessage, divider, etMessage, imgBtnSend,
          layoutAttachment, binding_layoutFilePreview, binding_layoutMediaPreview,
          progressSendMessage, tvCounter, tvError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
