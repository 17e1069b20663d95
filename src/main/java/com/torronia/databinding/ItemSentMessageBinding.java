/*
 * Inflates item_sent_message and exposes its ConstraintLayout root, a thumbnail image and a
 * message container. It also exposes the message, attachment-message, time and timestamp text
 * views. Each inflate overload passes the inflated root to bind, which casts it, looks up six
 * children in a fixed order and throws a NullPointerException naming the first id that is missing.
 * itemSentMessage and rootView refer to the same object.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ItemSentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root by a cast in bind rather than by id lookup, so it is never reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout itemSentMessage;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvMessage;

  /**
   * Typed as ConstraintLayout. If the view with this id is another type, the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvMessageContainer;

  @NonNull
  public final TextView tvMessageWithAttachment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemSentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemSentMessage, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvMessage, @NonNull ConstraintLayout tvMessageContainer,
      @NonNull TextView tvMessageWithAttachment, @NonNull TextView tvTime,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.itemSentMessage = itemSentMessage;
    this.ivThumbnail = ivThumbnail;
    this.tvMessage = tvMessage;
    this.tvMessageContainer = tvMessageContainer;
    this.tvMessageWithAttachment = tvMessageWithAttachment;
    this.tvTime = tvTime;
    this.tvTimeStamp = tvTimeStamp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. When attachToParent is true, the addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_sent_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSentMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Runs before any lookup, so a root of another type fails first with ClassCastException.
      ConstraintLayout itemSentMessage = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // For example, if ivThumbnail is found but tv_message is absent, id is R.id.tv_message at
      // the break. The message then names it, and the four later lookups never run.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_message_container;
      ConstraintLayout tvMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContainer == null) {
        break missingId;
      }

      id = R.id.tv_message_with_attachment;
      TextView tvMessageWithAttachment = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageWithAttachment == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_stamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new ItemSentMessageBinding((ConstraintLayout) rootView, itemSentMessage, ivThumbnail,
          tvMessage, tvMessageContainer, tvMessageWithAttachment, tvTime, tvTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
