/*
 * Gives typed references to the new-message layout, whose root is a ScrollView holding containers,
 * buttons, inputs, labels and a RecyclerView. inflate creates R.layout.fragment_new_message
 * unattached, adds it to the parent only on request, and passes the root to bind. bind looks up
 * every id in a fixed order, with no nested bindings, and calls the private constructor only if
 * all are found; otherwise it throws, naming the first missing id. getRoot returns the bound
 * ScrollView.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class FragmentNewMessageBinding implements ViewBinding {
  /**
   * Typed ScrollView, unlike the ConstraintLayout roots of the other bindings, so bind casts the
   * passed view to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConstraintLayout containerAddNumber;

  @NonNull
  public final ConstraintLayout containerRecipients;

  @NonNull
  public final LinearLayout countryCodeContainer;

  @NonNull
  public final EditText etRecipientNumber;

  @NonNull
  public final ImageButton ibCountryListDropdown;

  @NonNull
  public final ImageButton imgBtnAddRecipient;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView imgCountry;

  @NonNull
  public final LinearLayout layoutDialNumber;

  @NonNull
  public final RecyclerView rvRecipientList;

  @NonNull
  public final ConstraintLayout toolbarNewMessage;

  /**
   * Typed EditText, so the generic lookup in bind assigns the found view to that type; a view with
   * this id that is not an EditText fails with ClassCastException.
   */
  @NonNull
  public final EditText tvCountryCodes;

  @NonNull
  public final TextView tvNewMessage;

  @NonNull
  public final TextView tvNoResultsFound;

  @NonNull
  public final TextView tvRecipient;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so only bind builds instances. Arguments are positional and several share
   * ConstraintLayout, LinearLayout, ImageButton, EditText or TextView, so reordering them in
   * bind's call compiles yet binds views to the wrong fields.
   */
  private FragmentNewMessageBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout containerAddNumber, @NonNull ConstraintLayout containerRecipients,
      @NonNull LinearLayout countryCodeContainer, @NonNull EditText etRecipientNumber,
      @NonNull ImageButton ibCountryListDropdown, @NonNull ImageButton imgBtnAddRecipient,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgCountry,
      @NonNull LinearLayout layoutDialNumber, @NonNull RecyclerView rvRecipientList,
      @NonNull ConstraintLayout toolbarNewMessage, @NonNull EditText tvCountryCodes,
      @NonNull TextView tvNewMessage, @NonNull TextView tvNoResultsFound,
      @NonNull TextView tvRecipient, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.containerAddNumber = containerAddNumber;
    this.containerRecipients = containerRecipients;
    this.countryCodeContainer = countryCodeContainer;
    this.etRecipientNumber = etRecipientNumber;
    this.ibCountryListDropdown = ibCountryListDropdown;
    this.imgBtnAddRecipient = imgBtnAddRecipient;
    this.imgBtnBack = imgBtnBack;
    this.imgCountry = imgCountry;
    this.layoutDialNumber = layoutDialNumber;
    this.rvRecipientList = rvRecipientList;
    this.toolbarNewMessage = toolbarNewMessage;
    this.tvCountryCodes = tvCountryCodes;
    this.tvNewMessage = tvNewMessage;
    this.tvNoResultsFound = tvNoResultsFound;
    this.tvRecipient = tvRecipient;
    this.tvTo = tvTo;
  }

  /**
   * Returns ScrollView rather than View, matching the cast in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params; use the
   * three-argument form when the parent is known.
   */
  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root reaches bind; with true the inflater would
    // return the parent, and bind would search and cast that instead.
    View root = inflater.inflate(R.layout.fragment_new_message, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated view carrying these ids; ViewBindings.findChildViewById searches below
   * the root, not the root itself.
   */
  @NonNull
  public static FragmentNewMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // A break leaves the block with id set to the failed lookup. Example: if tv_no_results_found
    // is absent, the thirteen lookups before it pass, id stays R.id.tv_no_results_found, and the
    // thrown message names it.
    missingId: {
      id = R.id.container_add_number;
      ConstraintLayout containerAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerAddNumber == null) {
        break missingId;
      }

      id = R.id.container_recipients;
      ConstraintLayout containerRecipients = ViewBindings.findChildViewById(rootView, id);
      if (containerRecipients == null) {
        break missingId;
      }

      id = R.id.country_code_container;
      LinearLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.et_recipient_number;
      EditText etRecipientNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRecipientNumber == null) {
        break missingId;
      }

      id = R.id.ib_country_list_dropdown;
      ImageButton ibCountryListDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ibCountryListDropdown == null) {
        break missingId;
      }

      id = R.id.img_btn_add_recipient;
      ImageButton imgBtnAddRecipient = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnAddRecipient == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_country;
      ImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.layout_dial_number;
      LinearLayout layoutDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialNumber == null) {
        break missingId;
      }

      id = R.id.rv_recipient_list;
      RecyclerView rvRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientList == null) {
        break missingId;
      }

      id = R.id.toolbar_new_message;
      ConstraintLayout toolbarNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_country_codes;
      EditText tvCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodes == null) {
        break missingId;
      }

      id = R.id.tv_new_message;
      TextView tvNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_results_found;
      TextView tvNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsFound == null) {
        break missingId;
      }

      id = R.id.tv_recipient;
      TextView tvRecipient = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipient == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the ScrollView cast throws
      // ClassCastException if the root has another type.
      return new FragmentNewMessageBinding((ScrollView) rootView, containerAddNumber,
          containerRecipients, countryCodeContainer, etRecipientNumber, ibCountryListDropdown,
          imgBtnAddRecipient, imgBtnBack, imgCountry, layoutDialNumber, rvRecipientList,
          toolbarNewMessage, tvCountryCodes, tvNewMessage, tvNoResultsFound, tvRecipient, tvTo);
    }
    // getResourceName converts the numeric id to its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
