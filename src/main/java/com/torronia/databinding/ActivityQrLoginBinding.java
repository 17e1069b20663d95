/*
 * Typed view references for the QR login screen. bind searches for the five child ids in a fixed
 * order and throws naming the first missing one; otherwise it builds the instance around the
 * ConstraintLayout root. The two inflate overloads inflate the layout and end in bind.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

/**
 * Binds activity_qr_login: the tappable QR image, the "or" divider and the security code button.
 * Every field is non-null once bind returns; a missing view makes bind throw.
 */
public final class ActivityQrLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSecurityCode;

  @NonNull
  public final ImageView imgQrCode;

  /**
   * Plain View fields, so callers get no widget methods on the two dividers.
   */
  @NonNull
  public final View orDividerLeft;

  @NonNull
  public final View orDividerRight;

  @NonNull
  public final TextView tvOr;

  private ActivityQrLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSecurityCode,
      @NonNull ImageView imgQrCode, @NonNull View orDividerLeft, @NonNull View orDividerRight,
      @NonNull TextView tvOr) {
    this.rootView = rootView;
    this.btnSecurityCode = btnSecurityCode;
    this.imgQrCode = imgQrCode;
    this.orDividerLeft = orDividerLeft;
    this.orDividerRight = orDividerRight;
    this.tvOr = tvOr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself instead of parent; a non-null parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_qr_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its id to id before searching, so when a check breaks out the throw
    // reports that view. If tv_or alone is missing, the message names tv_or after four successful
    // lookups.
    missingId: {
      id = R.id.btn_security_code;
      Button btnSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityCode == null) {
        break missingId;
      }

      id = R.id.img_qr_code;
      ImageView imgQrCode = ViewBindings.findChildViewById(rootView, id);
      if (imgQrCode == null) {
        break missingId;
      }

      id = R.id.or_divider_left;
      View orDividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (orDividerLeft == null) {
        break missingId;
      }

      id = R.id.or_divider_right;
      View orDividerRight = ViewBindings.findChildViewById(rootView, id);
      if (orDividerRight == null) {
        break missingId;
      }

      id = R.id.tv_or;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
      return new ActivityQrLoginBinding((ConstraintLayout) rootView, btnSecurityCode, imgQrCode,
          orDividerLeft, orDividerRight, tvOr);
    }
    // getResourceName yields the package:type/entry form of the id, and the NullPointerException
    // carries it as its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
