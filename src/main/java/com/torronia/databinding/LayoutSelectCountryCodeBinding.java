/*
 * Inflates or wraps the country-code picker layout: a search field, back button, a RecyclerView of
 * codes, a toolbar container and a no-results label. Both inflate overloads load the layout and
 * pass its root to bind. bind requires each of the five children and builds the instance only when
 * all are found. The class only locates views and exposes them as final fields; it sets no
 * adapter, text or listeners.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutSelectCountryCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearchCountry;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final RecyclerView rvCountryCodesList;

  @NonNull
  public final ConstraintLayout toolbarContactDetail;

  @NonNull
  public final TextView tvNoResultsFound;

  private LayoutSelectCountryCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etSearchCountry, @NonNull ImageButton imgBtnBack,
      @NonNull RecyclerView rvCountryCodesList, @NonNull ConstraintLayout toolbarContactDetail,
      @NonNull TextView tvNoResultsFound) {
    this.rootView = rootView;
    this.etSearchCountry = etSearchCountry;
    this.imgBtnBack = imgBtnBack;
    this.rvCountryCodesList = rvCountryCodesList;
    this.toolbarContactDetail = toolbarContactDetail;
    this.tvNoResultsFound = tvNoResultsFound;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent only giving layout parameters. Attaching, when
    // requested, is done by addView next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_select_country_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectCountryCodeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so whichever check breaks leaves its id for the error
    // message after the block.
    missingId: {
      id = R.id.et_search_country;
      EditText etSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (etSearchCountry == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.rv_country_codes_list;
      // This class sets no adapter on the list; it only finds it.
      RecyclerView rvCountryCodesList = ViewBindings.findChildViewById(rootView, id);
      if (rvCountryCodesList == null) {
        break missingId;
      }

      id = R.id.toolbar_contact_detail;
      ConstraintLayout toolbarContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactDetail == null) {
        break missingId;
      }

      // Last required lookup. If it and toolbar_contact_detail are both missing,
      // toolbar_contact_detail is reported, because checking stops at the first failure.
      id = R.id.tv_no_results_found;
      TextView tvNoResultsFound = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResultsFound == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a non-ConstraintLayout root
      // throws ClassCastException here rather than a missing-view error.
      return new LayoutSelectCountryCodeBinding((ConstraintLayout) rootView, etSearchCountry,
          imgBtnBack, rvCountryCodesList, toolbarContactDetail, tvNoResultsFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
