/*
 * Gives typed, final references to every view of the contact-editing layout, so callers reach its
 * inputs, labels, buttons and loader without doing their own id lookups. The three-argument
 * inflate creates R.layout.fragment_edit_contact without attaching it, adds it to the parent only
 * on request, and hands the root to bind; the one-argument form delegates to it with no parent.
 * bind resolves all ids beneath the root, wraps the included loader in a LayoutLoaderBinding and
 * passes everything to the private constructor, so an instance exists only when every required
 * view was found. getRoot returns the same ConstraintLayout that bind received.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class FragmentEditContactBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the given root to
   * ConstraintLayout, so this field always refers to the exact view that was bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddUpdate;

  @NonNull
  public final LinearLayout containerPhoneNumber;

  @NonNull
  public final EditText etBusinessName;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etPhoneNo;

  @NonNull
  public final ImageButton ibCountryListDropdown;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ShapeableImageView imgCountry;

  /**
   * Stored as a nested binding rather than a View, so the loader's inner views are reached through
   * this object; it is built by LayoutLoaderBinding.bind from the view found under
   * R.id.iv_gif_loader.
   */
  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final ConstraintLayout toolbarEditContact;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCountryCodes;

  @NonNull
  public final TextView tvEditContact;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvErrorBusinessName;

  @NonNull
  public final TextView tvErrorEmail;

  @NonNull
  public final TextView tvErrorFirstName;

  @NonNull
  public final TextView tvErrorLastName;

  @NonNull
  public final TextView tvErrorPhoneNo;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvPhoneNumber;

  /**
   * Private so that only bind creates instances, and only after every lookup succeeded. Arguments
   * are positional and many share a type (several EditText and many TextView parameters), so
   * reordering them in bind's call still compiles but stores views in the wrong fields.
   */
  private FragmentEditContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddUpdate,
      @NonNull LinearLayout containerPhoneNumber, @NonNull EditText etBusinessName,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNo, @NonNull ImageButton ibCountryListDropdown,
      @NonNull ImageButton imgBtnBack, @NonNull ShapeableImageView imgCountry,
      @NonNull LayoutLoaderBinding ivGifLoader, @NonNull ConstraintLayout toolbarEditContact,
      @NonNull TextView tvBusinessName, @NonNull TextView tvCountryCodes,
      @NonNull TextView tvEditContact, @NonNull TextView tvEmail,
      @NonNull TextView tvErrorBusinessName, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorFirstName, @NonNull TextView tvErrorLastName,
      @NonNull TextView tvErrorPhoneNo, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAddUpdate = btnAddUpdate;
    this.containerPhoneNumber = containerPhoneNumber;
    this.etBusinessName = etBusinessName;
    this.etEmail = etEmail;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.etPhoneNo = etPhoneNo;
    this.ibCountryListDropdown = ibCountryListDropdown;
    this.imgBtnBack = imgBtnBack;
    this.imgCountry = imgCountry;
    this.ivGifLoader = ivGifLoader;
    this.toolbarEditContact = toolbarEditContact;
    this.tvBusinessName = tvBusinessName;
    this.tvCountryCodes = tvCountryCodes;
    this.tvEditContact = tvEditContact;
    this.tvEmail = tvEmail;
    this.tvErrorBusinessName = tvErrorBusinessName;
    this.tvErrorEmail = tvErrorEmail;
    this.tvErrorFirstName = tvErrorFirstName;
    this.tvErrorLastName = tvErrorLastName;
    this.tvErrorPhoneNo = tvErrorPhoneNo;
    this.tvFirstName = tvFirstName;
    this.tvLastName = tvLastName;
    this.tvPhoneNumber = tvPhoneNumber;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, letting callers use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the root's
   * layout_width and layout_height attributes are not applied; use the three-argument form when
   * the eventual parent is known.
   */
  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: with true, LayoutInflater would return the parent instead
    // of the layout's root, and bind would then search and cast the wrong view. The parent still
    // supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_edit_contact, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on any already inflated view carrying this layout's ids, not only on the result of
   * inflate. ViewBindings.findChildViewById searches the root's descendants but not the root
   * itself, so each id must sit on a child view.
   */
  @NonNull
  public static FragmentEditContactBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // A break skips the return and lands on the error path with id still set to the lookup that
    // failed. Example: if the layout lacks et_email, the lookups for btn_add_update,
    // container_phone_number and et_business_name succeed, id is left at R.id.et_email, and the
    // exception names that resource.
    missingId: {
      id = R.id.btn_add_update;
      Button btnAddUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnAddUpdate == null) {
        break missingId;
      }

      id = R.id.container_phone_number;
      LinearLayout containerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_business_name;
      EditText etBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessName == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_first_name;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.et_last_name;
      EditText etLastName = ViewBindings.findChildViewById(rootView, id);
      if (etLastName == null) {
        break missingId;
      }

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

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_country;
      ShapeableImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.iv_gif_loader;
      View ivGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoader == null) {
        break missingId;
      }
      // The loader is bound only after its own root was found, so a missing include is reported
      // under R.id.iv_gif_loader; the resulting binding, not the raw View, is what goes to the
      // constructor.
      LayoutLoaderBinding binding_ivGifLoader = LayoutLoaderBinding.bind(ivGifLoader);

      id = R.id.toolbar_edit_contact;
      ConstraintLayout toolbarEditContact = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditContact == null) {
        break missingId;
      }

      id = R.id.tv_business_name;
      TextView tvBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_country_codes;
      TextView tvCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodes == null) {
        break missingId;
      }

      id = R.id.tv_edit_contact;
      TextView tvEditContact = ViewBindings.findChildViewById(rootView, id);
      if (tvEditContact == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_business_name;
      TextView tvErrorBusinessName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorBusinessName == null) {
        break missingId;
      }

      id = R.id.tv_error_email;
      TextView tvErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorEmail == null) {
        break missingId;
      }

      id = R.id.tv_error_first_name;
      TextView tvErrorFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorFirstName == null) {
        break missingId;
      }

      id = R.id.tv_error_last_name;
      TextView tvErrorLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorLastName == null) {
        break missingId;
      }

      id = R.id.tv_error_phone_no;
      TextView tvErrorPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_first_name;
      TextView tvFirstName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tv_last_name;
      TextView tvLastName = ViewBindings.findChildViewById(rootView, id);
      if (tvLastName == null) {
        break missingId;
      }

      id = R.id.tv_phone_number;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all lookups succeed; a root of another type
      // throws ClassCastException here instead of the missing-view message.
      return new FragmentEditContactBinding((ConstraintLayout) rootView, btnAddUpdate,
          containerPhoneNumber, etBusinessName, etEmail, etFirstName, etLastName, etPhoneNo,
          ibCountryListDropdown, imgBtnBack, imgCountry, binding_ivGifLoader, toolbarEditContact,
          tvBusinessName, tvCountryCodes, tvEditContact, tvEmail, tvErrorBusinessName,
          tvErrorEmail, tvErrorFirstName, tvErrorLastName, tvErrorPhoneNo, tvFirstName, tvLastName,
          tvPhoneNumber);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
