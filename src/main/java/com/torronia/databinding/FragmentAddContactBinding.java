/*
 * Gives typed, non-null references to the views of the fragment_add_contact layout, so callers
 * read fields instead of repeating view lookups. Either inflate overload inflates the layout and
 * hands its root to bind, or bind can be called directly on a root that is already inflated. bind
 * looks up each required id in a fixed order and wraps the view included under iv_gif_loader in
 * its own binding. It builds the instance only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. All fields are final afterwards, and getRoot returns the
 * ConstraintLayout they were found under.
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

public final class FragmentAddContactBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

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
   * A nested binding rather than a View: bind finds the view with id iv_gif_loader and stores what
   * LayoutLoaderBinding.bind returns for it.
   */
  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final ConstraintLayout toolbarAddContact;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvBusinessName;

  @NonNull
  public final TextView tvCountryCodes;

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
   * Private so that instances come only from bind, which has already checked each of these
   * arguments for null before calling here.
   */
  private FragmentAddContactBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull LinearLayout containerPhoneNumber, @NonNull EditText etBusinessName,
      @NonNull EditText etEmail, @NonNull EditText etFirstName, @NonNull EditText etLastName,
      @NonNull EditText etPhoneNo, @NonNull ImageButton ibCountryListDropdown,
      @NonNull ImageButton imgBtnBack, @NonNull ShapeableImageView imgCountry,
      @NonNull LayoutLoaderBinding ivGifLoader, @NonNull ConstraintLayout toolbarAddContact,
      @NonNull TextView tvAddContact, @NonNull TextView tvBusinessName,
      @NonNull TextView tvCountryCodes, @NonNull TextView tvEmail,
      @NonNull TextView tvErrorBusinessName, @NonNull TextView tvErrorEmail,
      @NonNull TextView tvErrorFirstName, @NonNull TextView tvErrorLastName,
      @NonNull TextView tvErrorPhoneNo, @NonNull TextView tvFirstName,
      @NonNull TextView tvLastName, @NonNull TextView tvPhoneNumber) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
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
    this.toolbarAddContact = toolbarAddContact;
    this.tvAddContact = tvAddContact;
    this.tvBusinessName = tvBusinessName;
    this.tvCountryCodes = tvCountryCodes;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root reference itself, the same object bind received.
    return rootView;
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params for the root, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params suited to it are built for the root;
    // attaching is always false here and is done separately below.
    View root = inflater.inflate(R.layout.fragment_add_contact, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any View, but it succeeds only if the root is a ConstraintLayout and views with every
   * id below can be found under it.
   */
  @NonNull
  public static FragmentAddContactBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the id just tried, so
    // the code after the block knows which view was missing; a successful pass never reaches that
    // code because the block ends in a return.
    missingId: {
      id = R.id.btn_add;
      // findChildViewById returns null when no view under rootView has the id; the generic result
      // is cast at assignment, so a view of a different class with this id throws
      // ClassCastException.
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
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
      // Reached only after the null check, so LayoutLoaderBinding.bind always gets a view that was
      // found; its result, not the raw View, goes to the constructor.
      LayoutLoaderBinding binding_ivGifLoader = LayoutLoaderBinding.bind(ivGifLoader);

      id = R.id.toolbar_add_contact;
      ConstraintLayout toolbarAddContact = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddContact == null) {
        break missingId;
      }

      id = R.id.tv_add_contact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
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

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id error.
      return new FragmentAddContactBinding((ConstraintLayout) rootView, btnAdd, containerPhoneNumber,
          etBusinessName, etEmail, etFirstName, etLastName, etPhoneNo, ibCountryListDropdown,
          imgBtnBack, imgCountry, binding_ivGifLoader, toolbarAddContact, tvAddContact,
          tvBusinessName, tvCountryCodes, tvEmail, tvErrorBusinessName, tvErrorEmail,
          tvErrorFirstName, tvErrorLastName, tvErrorPhoneNo, tvFirstName, tvLastName, tvPhoneNumber
          );
    }
    // Converts the last id tried into its full resource name; for example, if tv_email is absent,
    // the name ends in ":id/tv_email".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
