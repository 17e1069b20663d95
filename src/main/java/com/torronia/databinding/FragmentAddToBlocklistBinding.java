/*
 * Gives typed, non-null references to the views of the fragment_add_to_blocklist layout, including
 * a RecyclerView and a nested binding for the included loading overlay. The inflate overloads
 * inflate the layout and pass its root to bind; bind can also be called directly on an inflated
 * root. bind checks each required id in a fixed order, builds the instance only if all of them are
 * found, and otherwise throws with the resource name of the first id that is missing. getRoot
 * returns the root view the fields were found under.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class FragmentAddToBlocklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerAddNumber;

  @NonNull
  public final ConstraintLayout containerContactSuggestion;

  @NonNull
  public final LinearLayout countryCodeContainer;

  @NonNull
  public final EditText etContactNumber;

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

  /**
   * A nested binding made by passing the view with id layout_loading_overlay to
   * LayoutLoadingOverlayBinding.bind, rather than the raw View.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding layoutLoadingOverlay;

  @NonNull
  public final RecyclerView rvRecipientList;

  @NonNull
  public final ConstraintLayout toolbarAddToBlocklist;

  @NonNull
  public final TextView tvAddToBlocklist;

  @NonNull
  public final TextView tvContactNumber;

  /**
   * Typed EditText in this layout, while FragmentAddContactBinding types its tv_country_codes as
   * TextView; the lookup in bind enforces this type through the cast at assignment.
   */
  @NonNull
  public final EditText tvCountryCodes;

  @NonNull
  public final TextView tvTo;

  /**
   * Private; bind is the only caller, and it has checked every argument for null first.
   */
  private FragmentAddToBlocklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerAddNumber,
      @NonNull ConstraintLayout containerContactSuggestion,
      @NonNull LinearLayout countryCodeContainer, @NonNull EditText etContactNumber,
      @NonNull ImageButton ibCountryListDropdown, @NonNull ImageButton imgBtnAddRecipient,
      @NonNull ImageButton imgBtnBack, @NonNull ImageView imgCountry,
      @NonNull LinearLayout layoutDialNumber, @NonNull LayoutLoadingOverlayBinding layoutLoadingOverlay,
      @NonNull RecyclerView rvRecipientList, @NonNull ConstraintLayout toolbarAddToBlocklist,
      @NonNull TextView tvAddToBlocklist, @NonNull TextView tvContactNumber,
      @NonNull EditText tvCountryCodes, @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.containerAddNumber = containerAddNumber;
    this.containerContactSuggestion = containerContactSuggestion;
    this.countryCodeContainer = countryCodeContainer;
    this.etContactNumber = etContactNumber;
    this.ibCountryListDropdown = ibCountryListDropdown;
    this.imgBtnAddRecipient = imgBtnAddRecipient;
    this.imgBtnBack = imgBtnBack;
    this.imgCountry = imgCountry;
    this.layoutDialNumber = layoutDialNumber;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.rvRecipientList = rvRecipientList;
    this.toolbarAddToBlocklist = toolbarAddToBlocklist;
    this.tvAddToBlocklist = tvAddToBlocklist;
    this.tvContactNumber = tvContactNumber;
    this.tvCountryCodes = tvCountryCodes;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddToBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddToBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is always false here and happens
    // explicitly below.
    View root = inflater.inflate(R.layout.fragment_add_to_blocklist, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root with views for all the ids below underneath it; the first
   * missing id stops the lookups and raises NullPointerException.
   */
  @NonNull
  public static FragmentAddToBlocklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break keeps the failing id in id for the error message after the block; the success path
    // returns from inside the block.
    missingId: {
      id = R.id.container_add_number;
      // findChildViewById returns null when no view under rootView has this id, which is what
      // sends control to the error path.
      ConstraintLayout containerAddNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerAddNumber == null) {
        break missingId;
      }

      id = R.id.container_contact_suggestion;
      ConstraintLayout containerContactSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (containerContactSuggestion == null) {
        break missingId;
      }

      id = R.id.country_code_container;
      LinearLayout countryCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryCodeContainer == null) {
        break missingId;
      }

      id = R.id.et_contact_number;
      EditText etContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumber == null) {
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

      id = R.id.layout_loading_overlay;
      View layoutLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingOverlay == null) {
        break missingId;
      }
      // Runs only once the overlay view is known to be non-null; the returned binding is what the
      // constructor receives.
      LayoutLoadingOverlayBinding binding_layoutLoadingOverlay = LayoutLoadingOverlayBinding.bind(layoutLoadingOverlay);

      id = R.id.rv_recipient_list;
      RecyclerView rvRecipientList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecipientList == null) {
        break missingId;
      }

      id = R.id.toolbar_add_to_blocklist;
      ConstraintLayout toolbarAddToBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAddToBlocklist == null) {
        break missingId;
      }

      id = R.id.tv_add_to_blocklist;
      TextView tvAddToBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToBlocklist == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_country_codes;
      EditText tvCountryCodes = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodes == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The cast of rootView comes last, so a non-ConstraintLayout root throws ClassCastException
      // only after every id has been found.
      return new FragmentAddToBlocklistBinding((ConstraintLayout) rootView, containerAddNumber,
          containerContactSuggestion, countryCodeContainer, etContactNumber, ibCountryListDropdown,
          imgBtnAddRecipient, imgBtnBack, imgCountry, layoutDialNumber, binding_layoutLoadingOverlay,
          rvRecipientList, toolbarAddToBlocklist, tvAddToBlocklist, tvContactNumber, tvCountryCodes,
          tvTo);
    }
    // Resolves the id that failed into a name such as one ending in ":id/tv_to", so the exception
    // names the view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
