/*
 * Inflates item_received_message and exposes its ConstraintLayout root, a thumbnail image and a
 * message container. It also exposes the message, attachment-message, time and timestamp text
 * views. Every inflate path ends in bind, which casts the root, looks up six children in a fixed
 * order and throws a NullPointerException naming the first id it cannot find. The
 * itemReceivedMessage field and rootView hold the same object.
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

public final class ItemReceivedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, taken by a cast in bind rather than by id lookup.
   */
  @NonNull
  public final ConstraintLayout itemReceivedMessage;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final TextView tvMessage;

  /**
   * Declared as a ConstraintLayout, while the lookup in bind is generic. If the view with this id
   * is of another type, the assignment there throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout tvMessageContainer;

  @NonNull
  public final TextView tvMessageWithAttachment;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeStamp;

  private ItemReceivedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemReceivedMessage, @NonNull ImageView ivThumbnail,
      @NonNull TextView tvMessage, @NonNull ConstraintLayout tvMessageContainer,
      @NonNull TextView tvMessageWithAttachment, @NonNull TextView tvTime,
      @NonNull TextView tvTimeStamp) {
    this.rootView = rootView;
    this.itemReceivedMessage = itemReceivedMessage;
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
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the result is a detached root without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReceivedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_received_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReceivedMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before any
      // lookup.
      ConstraintLayout itemReceivedMessage = (ConstraintLayout) rootView;

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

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

      // This is the last lookup, so reaching it means the other five children exist. For example,
      // if only tv_time_stamp is absent, id still holds R.id.tv_time_stamp when the break runs,
      // and the message names it.
      id = R.id.tv_time_stamp;
      TextView tvTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeStamp == null) {
        break missingId;
      }

      return new ItemReceivedMessageBinding((ConstraintLayout) rootView, itemReceivedMessage,
          ivThumbnail, tvMessage, tvMessageContainer, tvMessageWithAttachment, tvTime, tvTimeStamp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
