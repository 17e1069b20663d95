/*
 * Binds the layout_loader layout, whose root is itself the only bound view, a LottieAnimationView.
 * inflate builds the view and calls bind. bind performs no id lookups, so it can fail only on a
 * null root or a root of another type.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.torronia.R;

public final class LayoutLoaderBinding implements ViewBinding {
  @NonNull
  private final LottieAnimationView rootView;

  /**
   * Same object as rootView, so loader and getRoot() return one view.
   */
  @NonNull
  public final LottieAnimationView loader;

  private LayoutLoaderBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoaderBinding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path, so the null case gets its own
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LottieAnimationView throws ClassCastException here.
    LottieAnimationView loader = (LottieAnimationView) rootView;

    return new LayoutLoaderBinding((LottieAnimationView) rootView, loader);
  }
}
