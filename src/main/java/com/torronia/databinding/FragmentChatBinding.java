/*
 * Binds the fragment_chat layout to typed fields: a toolbar with back, add-contact and options
 * buttons, a message list, a progress bar, two text views and three included sub-layouts. inflate
 * inflates the layout and passes its root to bind. bind looks up twelve views by id in declaration
 * order, wraps each include in its own binding, and calls the private constructor only after every
 * lookup succeeds. The root must be a ConstraintLayout, and every field of a returned instance is
 * non-null.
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
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContainer;

  /**
   * The three container fields hold bindings of included layouts; their children are reached
   * through those bindings, not through views stored here.
   */
  @NonNull
  public final ContainerBlockedMessageBinding containerBlockedMessage;

  @NonNull
  public final LayoutContactPictureBinding containerContactPicture;

  @NonNull
  public final LayoutMessageBoxBinding containerTextMessage;

  @NonNull
  public final ImageButton imgBtnAddContact;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnOptions;

  @NonNull
  public final LinearProgressIndicator progressLoaderTop;

  @NonNull
  public final RecyclerView rvChat;

  @NonNull
  public final ConstraintLayout toolbarMessageDetail;

  @NonNull
  public final TextView tvFirstConversation;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private, so instances exist only through bind, which has already null-checked every argument
   * before this call; the body only stores the references.
   */
  private FragmentChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContainer,
      @NonNull ContainerBlockedMessageBinding containerBlockedMessage,
      @NonNull LayoutContactPictureBinding containerContactPicture,
      @NonNull LayoutMessageBoxBinding containerTextMessage, @NonNull ImageButton imgBtnAddContact,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnOptions,
      @NonNull LinearProgressIndicator progressLoaderTop, @NonNull RecyclerView rvChat,
      @NonNull ConstraintLayout toolbarMessageDetail, @NonNull TextView tvFirstConversation,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.containerBlockedMessage = containerBlockedMessage;
    this.containerContactPicture = containerContactPicture;
    this.containerTextMessage = containerTextMessage;
    this.imgBtnAddContact = imgBtnAddContact;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnOptions = imgBtnOptions;
    this.progressLoaderTop = progressLoaderTop;
    this.rvChat = rvChat;
    this.toolbarMessageDetail = toolbarMessageDetail;
    this.tvFirstConversation = tvFirstConversation;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the returned view is this layout's root;
    // a given parent lends only layout params until addView.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      // parent is dereferenced when attachToParent is true, so a null parent is allowed only with
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup assigns id before searching, so on a break id still holds the view that was not
    // found, and the code after the block can name it.
    missingId: {
      id = R.id.bottom_container;
      // The generic lookup casts to ConstraintLayout at assignment; a view with this id but
      // another type throws ClassCastException, not the missing-view exception.
      ConstraintLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.container_blocked_message;
      // Found as a plain View because the included layout decides its root type; that layout's
      // binding then checks its own children.
      View containerBlockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerBlockedMessage == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and goes straight to the caller,
      // skipping the missing-id message.
      ContainerBlockedMessageBinding binding_containerBlockedMessage = ContainerBlockedMessageBinding.bind(containerBlockedMessage);

      id = R.id.container_contact_picture;
      View containerContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (containerContactPicture == null) {
        break missingId;
      }
      LayoutContactPictureBinding binding_containerContactPicture = LayoutContactPictureBinding.bind(containerContactPicture);

      id = R.id.container_text_message;
      View containerTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (containerTextMessage == null) {
        break missingId;
      }
      LayoutMessageBoxBinding binding_containerTextMessage = LayoutMessageBoxBinding.bind(containerTextMessage);

      id = R.id.img_btn_add_contact;
      ImageButton imgBtnAddContact = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAddContact == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_btn_options;
      ImageButton imgBtnOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOptions == null) {
        break missingId;
      }

      id = R.id.progress_loader_top;
      LinearProgressIndicator progressLoaderTop = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderTop == null) {
        break missingId;
      }

      id = R.id.rv_chat;
      RecyclerView rvChat = ViewBindings.findChildViewById(rootView, id);
      if (rvChat == null) {
        break missingId;
      }

      id = R.id.toolbar_message_detail;
      ConstraintLayout toolbarMessageDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessageDetail == null) {
        break missingId;
      }

      id = R.id.tv_first_conversation;
      TextView tvFirstConversation = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstConversation == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast on rootView fails with ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new FragmentChatBinding((ConstraintLayout) rootView, bottomContainer,
          binding_containerBlockedMessage, binding_containerContactPicture,
          binding_containerTextMessage, imgBtnAddContact, imgBtnBack, imgBtnOptions,
          progressLoaderTop, rvChat, toolbarMessageDetail, tvFirstConversation, tvUsername);
    }
    // Turns the numeric id into a readable name in package:type/entry form, for example
    // "com.torronia:id/tv_username".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported: if img_btn_back and rv_chat were both absent, the
    // message names img_btn_back, because lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
