/*
 * Binds the blocked-message layout, a ConstraintLayout root with an unblock text, a divider view
 * and a message text. bind looks up the three children in order and uses the root itself as
 * containerBlockedMessage. The inflate overloads reach the same bind after inflating the layout.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ContainerBlockedMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView though named like a button; the layout's view with id btn_unblock must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView btnUnblock;

  @NonNull
  public final ConstraintLayout containerBlockedMessage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBlockedMessage;

  private ContainerBlockedMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnUnblock, @NonNull ConstraintLayout containerBlockedMessage,
      @NonNull View divider, @NonNull TextView tvBlockedMessage) {
    this.rootView = rootView;
    this.btnUnblock = btnUnblock;
    this.containerBlockedMessage = containerBlockedMessage;
    this.divider = divider;
    this.tvBlockedMessage = tvBlockedMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerBlockedMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerBlockedMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.container_blocked_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerBlockedMessageBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.btn_unblock;
      TextView btnUnblock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnblock == null) {
        break missingId;
      }

      // The root is reused as this field, so containerBlockedMessage and getRoot return the same
      // object. The cast runs only after btn_unblock was found, so a wrong root type surfaces as
      // ClassCastException here rather than as a missing-id error.
      ConstraintLayout containerBlockedMessage = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_blocked_message;
      TextView tvBlockedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedMessage == null) {
        break missingId;
      }

      return new ContainerBlockedMessageBinding((ConstraintLayout) rootView, btnUnblock,
          containerBlockedMessage, divider, tvBlockedMessage);
    }
    // Only the three looked-up ids can be named here; the root itself is never reported as
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
