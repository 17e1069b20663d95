/*
 * Gives typed access to the views of the security-code sign-in layout, whose root is a ScrollView.
 * Callers either inflate the layout through one of the inflate overloads or pass an already
 * inflated root to bind. Both paths end in bind, which looks up eleven children by id and hands
 * them to the private constructor. One child, the loading overlay, is wrapped in its own
 * LayoutLoadingOverlayBinding, so the overlay's views are reached through that nested binding. A
 * binding is produced only when every lookup succeeds; otherwise bind throws before any object
 * exists.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.torronia.R;

public final class ActivitySecurityCodeSigninBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ScrollView instead
   * of plain View.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView ivAppLogo;

  /**
   * Holds the nested binding for the included overlay, not the overlay view itself; the overlay's
   * root view is reached through the nested binding's getRoot.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding layoutLoadingOverlay;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PinView pvSecurityCode;

  @NonNull
  public final ConstraintLayout toolbarSecurityCode;

  @NonNull
  public final TextView tvAppDescription;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvSecurityCode;

  /**
   * Private so that instances come only from bind, which guarantees every argument is a non-null
   * view found in the layout.
   */
  private ActivitySecurityCodeSigninBinding(@NonNull ScrollView rootView, @NonNull Button btnLogin,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView ivAppLogo, @NonNull LayoutLoadingOverlayBinding layoutLoadingOverlay,
      @NonNull ConstraintLayout mainContainer, @NonNull PinView pvSecurityCode,
      @NonNull ConstraintLayout toolbarSecurityCode, @NonNull TextView tvAppDescription,
      @NonNull TextView tvErrorMessage, @NonNull TextView tvSecurityCode) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.constraintLayout = constraintLayout;
    this.imgBtnBack = imgBtnBack;
    this.ivAppLogo = ivAppLogo;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.mainContainer = mainContainer;
    this.pvSecurityCode = pvSecurityCode;
    this.toolbarSecurityCode = toolbarSecurityCode;
    this.tvAppDescription = tvAppDescription;
    this.tvErrorMessage = tvErrorMessage;
    this.tvSecurityCode = tvSecurityCode;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityCodeSigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityCodeSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the parent supply layout params for the root.
    // Attaching is done separately below, so the root is added before bind runs. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_security_code_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityCodeSigninBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.layout_loading_overlay;
      View layoutLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingOverlay == null) {
        break missingId;
      }
      // The found overlay view goes to LayoutLoadingOverlayBinding.bind, and anything that call
      // throws propagates as is rather than through the missingId path below.
      LayoutLoadingOverlayBinding binding_layoutLoadingOverlay = LayoutLoadingOverlayBinding.bind(layoutLoadingOverlay);

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.pv_security_code;
      PinView pvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (pvSecurityCode == null) {
        break missingId;
      }

      id = R.id.toolbar_security_code;
      ConstraintLayout toolbarSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSecurityCode == null) {
        break missingId;
      }

      id = R.id.tv_app_description;
      TextView tvAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDescription == null) {
        break missingId;
      }

      id = R.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tv_security_code;
      TextView tvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCode == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; a root of any other type fails here with
      // ClassCastException even though every child was found.
      return new ActivitySecurityCodeSigninBinding((ScrollView) rootView, btnLogin, constraintLayout,
          imgBtnBack, ivAppLogo, binding_layoutLoadingOverlay, mainContainer, pvSecurityCode,
          toolbarSecurityCode, tvAppDescription, tvErrorMessage, tvSecurityCode);
    }
    // Reached only by a break, so id still holds the id assigned just before the failed lookup.
    // For example, a missing pv_security_code yields a message ending in its resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
