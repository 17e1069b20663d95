/*
 * Typed view access for the code-scanner QR screen. bind finds the back button, binds the loading
 * overlay include through its own binding class, then finds the scanner view. The first id not
 * found is thrown with its resource name, and both inflate overloads end in bind.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.codescanner.CodeScannerView;
import com.torronia.R;

/**
 * Binds activity_qrscanner: the scanner view, a back button and the loading overlay include. Every
 * field is non-null once bind returns; a missing view makes bind throw.
 */
public final class ActivityQrscannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final LayoutLoadingOverlayBinding layoutLoadingOverlay;

  @NonNull
  public final CodeScannerView scanner;

  private ActivityQrscannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton imgBtnBack, @NonNull LayoutLoadingOverlayBinding layoutLoadingOverlay,
      @NonNull CodeScannerView scanner) {
    this.rootView = rootView;
    this.imgBtnBack = imgBtnBack;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.scanner = scanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root and not parent. attachToParent
    // true with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.activity_qrscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscannerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed check jumps past the return to the throw, with id naming the view just searched,
    // so only the first absent id is reported.
    missingId: {
      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.layout_loading_overlay;
      View layoutLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingOverlay == null) {
        break missingId;
      }
      // The overlay's binding is created here, before scanner is looked up, so its bind runs even
      // when scanner turns out to be missing.
      LayoutLoadingOverlayBinding binding_layoutLoadingOverlay = LayoutLoadingOverlayBinding.bind(layoutLoadingOverlay);

      id = R.id.scanner;
      CodeScannerView scanner = ViewBindings.findChildViewById(rootView, id);
      if (scanner == null) {
        break missingId;
      }

      // Requires rootView to be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityQrscannerBinding((ConstraintLayout) rootView, imgBtnBack,
          binding_layoutLoadingOverlay, scanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
