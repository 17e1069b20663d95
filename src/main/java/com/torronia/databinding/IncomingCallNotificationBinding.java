/*
 * Ties the incoming_call_notification layout to seven typed view fields: accept and end-call
 * images, a logo image and its container, and three text views. inflate creates the view tree and
 * hands its root to bind, which resolves each child by id before the private constructor stores
 * them. Any missing child ends in a NullPointerException naming that child, so a returned binding
 * has every field set.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class IncomingCallNotificationBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBtnAcceptCall;

  @NonNull
  public final ImageView imgBtnEndCall;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final LinearLayout layoutLogo;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView txtMessagePreview;

  @NonNull
  public final TextView txtSenderName;

  private IncomingCallNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgBtnAcceptCall, @NonNull ImageView imgBtnEndCall,
      @NonNull ImageView imgLogo, @NonNull LinearLayout layoutLogo, @NonNull TextView textView14,
      @NonNull TextView txtMessagePreview, @NonNull TextView txtSenderName) {
    this.rootView = rootView;
    this.imgBtnAcceptCall = imgBtnAcceptCall;
    this.imgBtnEndCall = imgBtnEndCall;
    this.imgLogo = imgLogo;
    this.layoutLogo = layoutLogo;
    this.textView14 = textView14;
    this.txtMessagePreview = txtMessagePreview;
    this.txtSenderName = txtSenderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is detached and its layout_ attributes have no
    // container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView below does it, keeping the same root for
    // bind in both cases.
    View root = inflater.inflate(R.layout.incoming_call_notification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallNotificationBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // imgBtnAcceptCall and imgBtnEndCall are typed ImageView, so an ImageView or any subclass
      // under those ids passes; another view type fails with ClassCastException.
      id = R.id.imgBtnAcceptCall;
      ImageView imgBtnAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAcceptCall == null) {
        break missingId;
      }

      id = R.id.imgBtnEndCall;
      ImageView imgBtnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnEndCall == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.layoutLogo;
      LinearLayout layoutLogo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.txtMessagePreview;
      TextView txtMessagePreview = ViewBindings.findChildViewById(rootView, id);
      if (txtMessagePreview == null) {
        break missingId;
      }

      id = R.id.txtSenderName;
      TextView txtSenderName = ViewBindings.findChildViewById(rootView, id);
      if (txtSenderName == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a LinearLayout.
      return new IncomingCallNotificationBinding((LinearLayout) rootView, imgBtnAcceptCall,
          imgBtnEndCall, imgLogo, layoutLogo, textView14, txtMessagePreview, txtSenderName);
    }
    // With the three images and layoutLogo found but textView14 absent, id holds R.id.textView14
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
