/*
 * Inflates the item_country_code layout and holds typed references to its checkbox, flag image and
 * two text views, so callers skip repeated id lookups. Both inflate overloads pass the inflated
 * root to bind. bind resolves each child by id in a fixed order, stops at the first one that is
 * absent and names it in a NullPointerException. The root is stored twice, as rootView for getRoot
 * and as itemCountryCode, and both fields hold the same ConstraintLayout object.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelection;

  @NonNull
  public final ShapeableImageView imgCountry;

  /**
   * This is the same object as rootView, because bind casts the root instead of looking it up by
   * id, so this field can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout itemCountryCode;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvNumber;

  private ItemCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelection, @NonNull ShapeableImageView imgCountry,
      @NonNull ConstraintLayout itemCountryCode, @NonNull TextView tvCountryCode,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbSelection = cbSelection;
    this.imgCountry = imgCountry;
    this.itemCountryCode = itemCountryCode;
    this.tvCountryCode = tvCountryCode;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater only uses parent for layout params. Attaching is done
    // by hand below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.cb_selection;
      CheckBox cbSelection = ViewBindings.findChildViewById(rootView, id);
      if (cbSelection == null) {
        break missingId;
      }

      id = R.id.img_country;
      ShapeableImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, and the remaining
      // lookups never run.
      ConstraintLayout itemCountryCode = (ConstraintLayout) rootView;

      id = R.id.tv_country_code;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      // For example, if cb_selection and img_country are found but tv_number is not, id still
      // holds R.id.tv_number at the break, so the message names that view.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      return new ItemCountryCodeBinding((ConstraintLayout) rootView, cbSelection, imgCountry,
          itemCountryCode, tvCountryCode, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
