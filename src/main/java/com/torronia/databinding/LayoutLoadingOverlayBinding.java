/*
 * Inflates or wraps the loading-overlay layout and exposes its root and a Lottie animation view as
 * typed final fields. Both inflate overloads pass the inflated root to bind. bind looks up the one
 * required child, throws if it is absent, and otherwise builds the instance through the private
 * constructor, so every instance holds non-null views.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.torronia.R;

public final class LayoutLoadingOverlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutLoadingOverlay;

  @NonNull
  public final LottieAnimationView loader;

  private LayoutLoadingOverlayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutLoadingOverlay, @NonNull LottieAnimationView loader) {
    this.rootView = rootView;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent fixed at false, so parent only supplies layout parameters;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_loading_overlay, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and reaches the throw, with id still
    // holding the lookup that failed.
    missingId: {
      LinearLayout layoutLoadingOverlay = (LinearLayout) rootView;

      id = R.id.loader;
      LottieAnimationView loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new LayoutLoadingOverlayBinding((LinearLayout) rootView, layoutLoadingOverlay, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
