/*
 * Ties the incoming_call_new layout to seventeen typed view fields, covering accept and decline
 * controls, their images, a logo, text views and several nested LinearLayouts. bind resolves
 * sixteen of them by id in declaration order and takes the seventeenth, incomingMainView, to be
 * the root view itself. Both inflate overloads delegate to bind, and the private constructor is
 * reached only when every lookup succeeds, so no field is ever null.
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

public final class IncomingCallNewBinding implements ViewBinding {
  /**
   * Refers to the same object as incomingMainView, since bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout answerCall;

  @NonNull
  public final LinearLayout declineCall;

  @NonNull
  public final ImageView imgAccept;

  @NonNull
  public final ImageView imgDecline;

  @NonNull
  public final LinearLayout incomingActionView;

  @NonNull
  public final LinearLayout incomingDetailView;

  /**
   * Not a child lookup: this is the layout root, so incomingMainView and getRoot() return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout incomingMainView;

  @NonNull
  public final LinearLayout incomingNameView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lyLogo;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView9sad;

  @NonNull
  public final TextView txtCallerName;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view2dsad;

  @NonNull
  public final LinearLayout view3;

  /**
   * Private, so bind is the only way to build an instance; it stores references without checks
   * because bind has already checked each one.
   */
  private IncomingCallNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout answerCall,
      @NonNull LinearLayout declineCall, @NonNull ImageView imgAccept,
      @NonNull ImageView imgDecline, @NonNull LinearLayout incomingActionView,
      @NonNull LinearLayout incomingDetailView, @NonNull LinearLayout incomingMainView,
      @NonNull LinearLayout incomingNameView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lyLogo, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView textView9sad, @NonNull TextView txtCallerName, @NonNull LinearLayout view2,
      @NonNull LinearLayout view2dsad, @NonNull LinearLayout view3) {
    this.rootView = rootView;
    this.answerCall = answerCall;
    this.declineCall = declineCall;
    this.imgAccept = imgAccept;
    this.imgDecline = imgDecline;
    this.incomingActionView = incomingActionView;
    this.incomingDetailView = incomingDetailView;
    this.incomingMainView = incomingMainView;
    this.incomingNameView = incomingNameView;
    this.ivLogo = ivLogo;
    this.lyLogo = lyLogo;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView9sad = textView9sad;
    this.txtCallerName = txtCallerName;
    this.view2 = view2;
    this.view2dsad = view2dsad;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingCallNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller adds getRoot to a container, and the root's layout_ attributes
    // are ignored without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingCallNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attachToRoot is false; with true the inflater would return
    // the parent instead and bind would search the wrong view.
    View root = inflater.inflate(R.layout.incoming_call_new, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingCallNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.answer_call;
      LinearLayout answerCall = ViewBindings.findChildViewById(rootView, id);
      if (answerCall == null) {
        break missingId;
      }

      id = R.id.decline_call;
      LinearLayout declineCall = ViewBindings.findChildViewById(rootView, id);
      if (declineCall == null) {
        break missingId;
      }

      id = R.id.img_accept;
      ImageView imgAccept = ViewBindings.findChildViewById(rootView, id);
      if (imgAccept == null) {
        break missingId;
      }

      id = R.id.img_decline;
      ImageView imgDecline = ViewBindings.findChildViewById(rootView, id);
      if (imgDecline == null) {
        break missingId;
      }

      id = R.id.incoming_action_view;
      LinearLayout incomingActionView = ViewBindings.findChildViewById(rootView, id);
      if (incomingActionView == null) {
        break missingId;
      }

      id = R.id.incoming_detail_view;
      LinearLayout incomingDetailView = ViewBindings.findChildViewById(rootView, id);
      if (incomingDetailView == null) {
        break missingId;
      }

      // The root is reused as incomingMainView instead of searched for, because
      // ViewBindings.findChildViewById looks only below the given view and would not return the
      // root itself. The cast comes after six lookups, so a root that holds those six children but
      // is not a LinearLayout fails here with ClassCastException rather than with the missing-id
      // message.
      LinearLayout incomingMainView = (LinearLayout) rootView;

      id = R.id.incoming_name_view;
      // Lookups from here on run only if the root is a LinearLayout; a missing incoming_name_view
      // is reported by its resource name like every other child.
      LinearLayout incomingNameView = ViewBindings.findChildViewById(rootView, id);
      if (incomingNameView == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lyLogo;
      LinearLayout lyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyLogo == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textView9sad;
      TextView textView9sad = ViewBindings.findChildViewById(rootView, id);
      if (textView9sad == null) {
        break missingId;
      }

      id = R.id.txtCallerName;
      TextView txtCallerName = ViewBindings.findChildViewById(rootView, id);
      if (txtCallerName == null) {
        break missingId;
      }

      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view2dsad;
      LinearLayout view2dsad = ViewBindings.findChildViewById(rootView, id);
      if (view2dsad == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is passed twice, once as the root field and once as incomingMainView.
      return new IncomingCallNewBinding((LinearLayout) rootView, answerCall, declineCall,
          imgAccept, imgDecline, incomingActionView, incomingDetailView, incomingMainView,
          incomingNameView, ivLogo, lyLogo, textView8, textView9, textView9sad, txtCallerName, view2,
          view2dsad, view3);
    }
    // id names the failed lookup; for example a layout lacking only view3 passes fifteen checks
    // and reports view3 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
