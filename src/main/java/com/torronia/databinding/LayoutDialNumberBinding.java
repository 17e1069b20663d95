/*
 * Maps the layout_dial_number layout, a LinearLayout root holding two EditText fields, an image
 * button and an image view, to final typed fields. The inflate overloads create the view tree and
 * call bind with its root. bind looks up the children by id in declaration order and casts the
 * root for layoutDialNumber. It constructs the binding only when all four lookups return views.
 * Otherwise it throws a NullPointerException naming the first id that was not found.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutDialNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final ImageButton ibCountryListDropdown;

  @NonNull
  public final ImageView imgCountry;

  /**
   * Same object as rootView, not a child; getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayout layoutDialNumber;

  /**
   * Declared as EditText, like etPhoneNo, so a view with this id of another type fails the
   * implicit cast with ClassCastException.
   */
  @NonNull
  public final EditText tvCountryCodes;

  private LayoutDialNumberBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNo,
      @NonNull ImageButton ibCountryListDropdown, @NonNull ImageView imgCountry,
      @NonNull LinearLayout layoutDialNumber, @NonNull EditText tvCountryCodes) {
    this.rootView = rootView;
    this.etPhoneNo = etPhoneNo;
    this.ibCountryListDropdown = ibCountryListDropdown;
    this.imgCountry = imgCountry;
    this.layoutDialNumber = layoutDialNumber;
    this.tvCountryCodes = tvCountryCodes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root instead of the parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_dial_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialNumberBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // Order et_phone_no, ib_country_list_dropdown, img_country, tv_country_codes: if img_country
      // and tv_country_codes are both missing, the error names img_country.
      id = R.id.et_phone_no;
      EditText etPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNo == null) {
        break missingId;
      }

      id = R.id.ib_country_list_dropdown;
      ImageButton ibCountryListDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ibCountryListDropdown == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      // A non-LinearLayout root throws ClassCastException here, only after the first three lookups
      // have succeeded.
      LinearLayout layoutDialNumber = (LinearLayout) rootView;

      id = R.id.tv_country_codes;
      EditText tvCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodes == null) {
        break missingId;
      }

      return new LayoutDialNumberBinding((LinearLayout) rootView, etPhoneNo, ibCountryListDropdown,
          imgCountry, layoutDialNumber, tvCountryCodes);
    }
    // id is the value set just before the failing lookup, so the message matches the view that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
