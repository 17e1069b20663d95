/*
 * Looks up every view of the activity_call layout once and keeps each in a public final field, so
 * callers reach the call screen's widgets without searching the tree again. An instance comes from
 * one of the two inflate methods, which inflate the layout and pass its root to bind, or from
 * calling bind directly on a root the caller already holds. bind resolves the IDs in a fixed order
 * and builds the object only when every lookup succeeds; the first absent ID stops the search and
 * is reported by resource name in a NullPointerException. Each field is set once in the private
 * constructor and never reassigned.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

/**
 * Implements ViewBinding, so generic code can reach the layout root through getRoot; with a
 * private constructor, the static bind method is the only way an instance is created.
 */
public final class ActivityCallBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts its argument to that class; it is private and
   * reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout, unlike the keypad keys, so only View and LinearLayout methods can be
   * called on it without a cast; btnDeclineCall is the same.
   */
  @NonNull
  public final LinearLayout btnAcceptCall;

  /**
   * The twelve keypad keys, btnZero to btnNine plus btnAsterisk and btnHash, are all ImageViews;
   * like every field here they are declared in alphabetical order, not dial order.
   */
  @NonNull
  public final ImageView btnAsterisk;

  @NonNull
  public final LinearLayout btnDeclineCall;

  @NonNull
  public final ImageView btnEight;

  @NonNull
  public final ImageView btnEndCall;

  @NonNull
  public final ImageView btnFive;

  @NonNull
  public final ImageView btnFour;

  @NonNull
  public final ImageView btnHash;

  @NonNull
  public final ImageView btnHold;

  @NonNull
  public final ImageView btnKeypad;

  @NonNull
  public final ImageView btnLoudSpeaker;

  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnNine;

  @NonNull
  public final ImageView btnOne;

  @NonNull
  public final ImageView btnSeven;

  @NonNull
  public final ImageView btnSix;

  @NonNull
  public final ImageView btnThree;

  @NonNull
  public final ImageView btnTwo;

  @NonNull
  public final ImageView btnZero;

  @NonNull
  public final LinearLayout buttonsLayout;

  @NonNull
  public final ConstraintLayout callReceivedLayout;

  /**
   * Chronometer shows time elapsed since its base and ticks only after start() is called on it.
   */
  @NonNull
  public final Chronometer chronometer;

  @NonNull
  public final LinearLayout containerContactDetail;

  /**
   * The only EditText in the binding, so the only field here that accepts typed text.
   */
  @NonNull
  public final EditText etPhoneNo;

  /**
   * imagdeView10 and imageView10 are two distinct views, each field named after its own layout ID,
   * so renaming an ID in the layout means renaming the matching field and its lookup together;
   * textView16 and textdView16 follow the same rule.
   */
  @NonNull
  public final ImageView imagdeView10;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imgCallTimeStatus;

  @NonNull
  public final ConstraintLayout incomingCallLayout;

  @NonNull
  public final ImageView ivIncomingUnknownContact;

  @NonNull
  public final ImageView ivUnknownContact;

  @NonNull
  public final LinearLayout keypadContainer;

  /**
   * layoutContactPicture and layoutIncomingContactPicture are the only FrameLayouts here, so their
   * children are stacked in one place.
   */
  @NonNull
  public final FrameLayout layoutContactPicture;

  @NonNull
  public final FrameLayout layoutIncomingContactPicture;

  @NonNull
  public final LinearLayout layoutSelectedNumber;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout lvAnswered;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textdView16;

  @NonNull
  public final TextView tvCallTimeStatusOnHold;

  @NonNull
  public final TextView tvHold;

  @NonNull
  public final TextView tvIncomingInitials;

  @NonNull
  public final TextView tvIncomingcall;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvKeypad;

  @NonNull
  public final TextView tvLoudSpeaker;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNameReceivedCall;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtNumberReceivedCall;

  @NonNull
  public final TextView txtSelectedNumber;

  @NonNull
  public final TextView txtStatus;

  /**
   * view and view2 are held as plain View, so the only requirement on them is that some view with
   * the ID exists.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private ActivityCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnAcceptCall, @NonNull ImageView btnAsterisk,
      @NonNull LinearLayout btnDeclineCall, @NonNull ImageView btnEight,
      @NonNull ImageView btnEndCall, @NonNull ImageView btnFive, @NonNull ImageView btnFour,
      @NonNull ImageView btnHash, @NonNull ImageView btnHold, @NonNull ImageView btnKeypad,
      @NonNull ImageView btnLoudSpeaker, @NonNull ImageView btnMute, @NonNull ImageView btnNine,
      @NonNull ImageView btnOne, @NonNull ImageView btnSeven, @NonNull ImageView btnSix,
      @NonNull ImageView btnThree, @NonNull ImageView btnTwo, @NonNull ImageView btnZero,
      @NonNull LinearLayout buttonsLayout, @NonNull ConstraintLayout callReceivedLayout,
      @NonNull Chronometer chronometer, @NonNull LinearLayout containerContactDetail,
      @NonNull EditText etPhoneNo, @NonNull ImageView imagdeView10, @NonNull ImageView imageView10,
      @NonNull ImageView imgCallTimeStatus, @NonNull ConstraintLayout incomingCallLayout,
      @NonNull ImageView ivIncomingUnknownContact, @NonNull ImageView ivUnknownContact,
      @NonNull LinearLayout keypadContainer, @NonNull FrameLayout layoutContactPicture,
      @NonNull FrameLayout layoutIncomingContactPicture,
      @NonNull LinearLayout layoutSelectedNumber, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout lvAnswered, @NonNull TextView textView16,
      @NonNull TextView textdView16, @NonNull TextView tvCallTimeStatusOnHold,
      @NonNull TextView tvHold, @NonNull TextView tvIncomingInitials,
      @NonNull TextView tvIncomingcall, @NonNull TextView tvInitials, @NonNull TextView tvKeypad,
      @NonNull TextView tvLoudSpeaker, @NonNull TextView tvMute, @NonNull TextView txtName,
      @NonNull TextView txtNameReceivedCall, @NonNull TextView txtNumber,
      @NonNull TextView txtNumberReceivedCall, @NonNull TextView txtSelectedNumber,
      @NonNull TextView txtStatus, @NonNull View view, @NonNull View view2) {
    this.rootView = rootView;
    this.btnAcceptCall = btnAcceptCall;
    this.btnAsterisk = btnAsterisk;
    this.btnDeclineCall = btnDeclineCall;
    this.btnEight = btnEight;
    this.btnEndCall = btnEndCall;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnHash = btnHash;
    this.btnHold = btnHold;
    this.btnKeypad = btnKeypad;
    this.btnLoudSpeaker = btnLoudSpeaker;
    this.btnMute = btnMute;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.buttonsLayout = buttonsLayout;
    this.callReceivedLayout = callReceivedLayout;
    this.chronometer = chronometer;
    this.containerContactDetail = containerContactDetail;
    this.etPhoneNo = etPhoneNo;
    this.imagdeView10 = imagdeView10;
    this.imageView10 = imageView10;
    this.imgCallTimeStatus = imgCallTimeStatus;
    this.incomingCallLayout = incomingCallLayout;
    this.ivIncomingUnknownContact = ivIncomingUnknownContact;
    this.ivUnknownContact = ivUnknownContact;
    this.keypadContainer = keypadContainer;
    this.layoutContactPicture = layoutContactPicture;
    this.layoutIncomingContactPicture = layoutIncomingContactPicture;
    this.layoutSelectedNumber = layoutSelectedNumber;
    this.linearLayout2 = linearLayout2;
    this.lvAnswered = lvAnswered;
    this.textView16 = textView16;
    this.textdView16 = textdView16;
    this.tvCallTimeStatusOnHold = tvCallTimeStatusOnHold;
    this.tvHold = tvHold;
    this.tvIncomingInitials = tvIncomingInitials;
    this.tvIncomingcall = tvIncomingcall;
    this.tvInitials = tvInitials;
    this.tvKeypad = tvKeypad;
    this.tvLoudSpeaker = tvLoudSpeaker;
    this.tvMute = tvMute;
    this.txtName = txtName;
    this.txtNameReceivedCall = txtNameReceivedCall;
    this.txtNumber = txtNumber;
    this.txtNumberReceivedCall = txtNumberReceivedCall;
    this.txtSelectedNumber = txtSelectedNumber;
    this.txtStatus = txtStatus;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers get the concrete layout
   * without casting; it returns the same root for the object's whole lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the attach branch below is never taken from this
    // overload; with no parent, root layout parameters that depend on a parent are not resolved,
    // and the caller must place getRoot() in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is wanted, because LayoutInflater then
    // returns the layout's own root rather than the parent; bind needs that root to search beneath
    // and to cast. A non-null parent still supplies the layout parameters for the root.
    View root = inflater.inflate(R.layout.activity_call, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the root is added, so if a view is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Resolves every required ID beneath rootView and either returns a complete binding or throws;
   * it never returns a partial object. rootView must be a ConstraintLayout, or the cast in the
   * final constructor call throws ClassCastException, and that happens only after all lookups have
   * passed.
   */
  @NonNull
  public static ActivityCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, at a break, it names the view just tried.
      // Example: if btnAcceptCall is found but btnAsterisk is not, id equals R.id.btnAsterisk when
      // the block ends, and btnDeclineCall and every later ID are never searched.
      id = R.id.btnAcceptCall;
      // findChildViewById looks through the children of rootView, not rootView itself, and returns
      // null when none has the ID. Its generic result is cast to the local's type, so a view of
      // another class under this ID throws ClassCastException here instead of leaving the block.
      LinearLayout btnAcceptCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptCall == null) {
        break missingId;
      }

      id = R.id.btnAsterisk;
      ImageView btnAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsterisk == null) {
        break missingId;
      }

      id = R.id.btnDeclineCall;
      LinearLayout btnDeclineCall = ViewBindings.findChildViewById(rootView, id);
      if (btnDeclineCall == null) {
        break missingId;
      }

      id = R.id.btnEight;
      ImageView btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnEndCall;
      ImageView btnEndCall = ViewBindings.findChildViewById(rootView, id);
      if (btnEndCall == null) {
        break missingId;
      }

      id = R.id.btnFive;
      ImageView btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      ImageView btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnHash;
      ImageView btnHash = ViewBindings.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnHold;
      ImageView btnHold = ViewBindings.findChildViewById(rootView, id);
      if (btnHold == null) {
        break missingId;
      }

      // Layout IDs such as btn_keypad or et_phone_no are snake_case while the fields are
      // camelCase; the R.id name must match the layout exactly, but the field name may differ from
      // it.
      id = R.id.btn_keypad;
      ImageView btnKeypad = ViewBindings.findChildViewById(rootView, id);
      if (btnKeypad == null) {
        break missingId;
      }

      id = R.id.btnLoudSpeaker;
      ImageView btnLoudSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (btnLoudSpeaker == null) {
        break missingId;
      }

      id = R.id.btnMute;
      ImageView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.btnNine;
      ImageView btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      ImageView btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      ImageView btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      ImageView btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      ImageView btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ImageView btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      ImageView btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.callReceivedLayout;
      ConstraintLayout callReceivedLayout = ViewBindings.findChildViewById(rootView, id);
      if (callReceivedLayout == null) {
        break missingId;
      }

      id = R.id.chronometer;
      Chronometer chronometer = ViewBindings.findChildViewById(rootView, id);
      if (chronometer == null) {
        break missingId;
      }

      id = R.id.container_contact_detail;
      LinearLayout containerContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerContactDetail == null) {
        break missingId;
      }

      id = R.id.et_phone_no;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.imagdeView10;
      ImageView imagdeView10 = ViewBindings.findChildViewById(rootView, id);
      if (imagdeView10 == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.img_call_time_status;
      ImageView imgCallTimeStatus = ViewBindings.findChildViewById(rootView, id);
      if (imgCallTimeStatus == null) {
        break missingId;
      }

      id = R.id.incomingCallLayout;
      ConstraintLayout incomingCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (incomingCallLayout == null) {
        break missingId;
      }

      id = R.id.iv_incoming_unknown_contact;
      ImageView ivIncomingUnknownContact = ViewBindings.findChildViewById(rootView, id);
      if (ivIncomingUnknownContact == null) {
        break missingId;
      }

      id = R.id.iv_unknown_contact;
      ImageView ivUnknownContact = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownContact == null) {
        break missingId;
      }

      id = R.id.keypad_container;
      LinearLayout keypadContainer = ViewBindings.findChildViewById(rootView, id);
      if (keypadContainer == null) {
        break missingId;
      }

      id = R.id.layout_contact_picture;
      FrameLayout layoutContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPicture == null) {
        break missingId;
      }

      id = R.id.layout_incoming_contact_picture;
      FrameLayout layoutIncomingContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncomingContactPicture == null) {
        break missingId;
      }

      id = R.id.layoutSelectedNumber;
      LinearLayout layoutSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectedNumber == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.lv_answered;
      LinearLayout lvAnswered = ViewBindings.findChildViewById(rootView, id);
      if (lvAnswered == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textdView16;
      TextView textdView16 = ViewBindings.findChildViewById(rootView, id);
      if (textdView16 == null) {
        break missingId;
      }

      id = R.id.tv_call_time_status_on_hold;
      TextView tvCallTimeStatusOnHold = ViewBindings.findChildViewById(rootView, id);
      if (tvCallTimeStatusOnHold == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TextView tvHold = ViewBindings.findChildViewById(rootView, id);
      if (tvHold == null) {
        break missingId;
      }

      id = R.id.tv_incoming_initials;
      TextView tvIncomingInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingInitials == null) {
        break missingId;
      }

      id = R.id.tv_incomingcall;
      TextView tvIncomingcall = ViewBindings.findChildViewById(rootView, id);
      if (tvIncomingcall == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_keypad;
      TextView tvKeypad = ViewBindings.findChildViewById(rootView, id);
      if (tvKeypad == null) {
        break missingId;
      }

      id = R.id.tv_loud_speaker;
      TextView tvLoudSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (tvLoudSpeaker == null) {
        break missingId;
      }

      id = R.id.tv_mute;
      TextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNameReceivedCall;
      TextView txtNameReceivedCall = ViewBindings.findChildViewById(rootView, id);
      if (txtNameReceivedCall == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtNumberReceivedCall;
      TextView txtNumberReceivedCall = ViewBindings.findChildViewById(rootView, id);
      if (txtNumberReceivedCall == null) {
        break missingId;
      }

      id = R.id.txtSelectedNumber;
      TextView txtSelectedNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedNumber == null) {
        break missingId;
      }

      id = R.id.txtStatus;
      TextView txtStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtStatus == null) {
        break missingId;
      }

      // The two plain View lookups cannot fail on type, only when the ID is absent.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all 54 lookups returned non-null. The arguments must follow the
      // constructor's parameter order exactly, and the rootView cast is checked only at this
      // point.
      return new ActivityCallBinding((ConstraintLayout) rootView, btnAcceptCall, btnAsterisk,
          btnDeclineCall, btnEight, btnEndCall, btnFive, btnFour, btnHash, btnHold, btnKeypad,
          btnLoudSpeaker, btnMute, btnNine, btnOne, btnSeven, btnSix, btnThree, btnTwo, btnZero,
          buttonsLayout, callReceivedLayout, chronometer, containerContactDetail, etPhoneNo,
          imagdeView10, imageView10, imgCallTimeStatus, incomingCallLayout, ivIncomingUnknownContact,
          ivUnknownContact, keypadContainer, layoutContactPicture, layoutIncomingContactPicture,
          layoutSelectedNumber, linearLayout2, lvAnswered, textView16, textdView16,
          tvCallTimeStatusOnHold, tvHold, tvIncomingInitials, tvIncomingcall, tvInitials, tvKeypad,
          tvLoudSpeaker, tvMute, txtName, txtNameReceivedCall, txtNumber, txtNumberReceivedCall,
          txtSelectedNumber, txtStatus, view, view2);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so in the
    // example above the message ends in id/btnAsterisk and points straight at the view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException and not a checked exception, so a caller that wants to
    // recover from a layout missing a view must catch this type; in that case no binding is
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
