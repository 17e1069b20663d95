/*
 * Holds typed references to the views of the chat screen layout so callers skip findViewById.
 * Either inflate overload inflates the layout and hands the root to bind. bind looks up each
 * required child by id in a fixed order, binds the two included layouts through their own binding
 * classes, and builds the instance through the private constructor. The first id not found stops
 * the search and is reported by its resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

/**
 * Binds activity_chat_box: a back button, the contact picture and name, the message list and the
 * message box. Every field is non-null once bind returns; a missing view makes bind throw.
 */
public final class ActivityChatBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to ConstraintLayout, so any other root
   * type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutContactPictureBinding containerContactPicture;

  @NonNull
  public final LayoutMessageBoxBinding containerTextMessage;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final TextView tvUsername;

  private ActivityChatBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutContactPictureBinding containerContactPicture,
      @NonNull LayoutMessageBoxBinding containerTextMessage, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvChat, @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.containerContactPicture = containerContactPicture;
    this.containerTextMessage = containerTextMessage;
    this.imgBtnBack = imgBtnBack;
    this.rvChat = rvChat;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, while a non-null parent still supplies layout params. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_chat_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBoxBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the id just searched, so the
    // throw below names that view. For example, a missing rv_chat is reported as rv_chat even
    // though the three earlier views were found.
    missingId: {
      id = R.id.container_contact_picture;
      View containerContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (containerContactPicture == null) {
        break missingId;
      }
      // The container view is bound as its own included layout at once, before the later ids are
      // checked.
      LayoutContactPictureBinding binding_containerContactPicture = LayoutContactPictureBinding.bind(containerContactPicture);

      id = R.id.container_text_message;
      View containerTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerTextMessage == null) {
        break missingId;
      }
      LayoutMessageBoxBinding binding_containerTextMessage = LayoutMessageBoxBinding.bind(containerTextMessage);

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ActivityChatBoxBinding((ConstraintLayout) rootView, binding_containerContactPicture,
          binding_containerTextMessage, imgBtnBack, rvChat, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
