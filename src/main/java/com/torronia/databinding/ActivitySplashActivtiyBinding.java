/*
 * Binds the splash layout, a ConstraintLayout root holding an app logo image and a Lottie
 * animation view, to typed fields. Both inflate overloads delegate to bind, which requires the two
 * children and throws naming the first one absent.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torronia.R;

public final class ActivitySplashActivtiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppLogo;

  @NonNull
  public final LottieAnimationView loader;

  private ActivitySplashActivtiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAppLogo, @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.ivAppLogo = ivAppLogo;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached against parent so that layout params come from it, then added only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash_activtiy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashActivtiyBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_app_logo;
      ImageView ivAppLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.loader;
      // LottieAnimationView comes from the Lottie library; the view with id loader must be of that
      // type or the assignment fails with ClassCastException.
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new ActivitySplashActivtiyBinding((ConstraintLayout) rootView, ivAppLogo, loader);
    }
    // id is whichever of iv_app_logo or loader was last assigned, so the message names the view
    // that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
