/*
 * Ties the fragment_search layout to typed fields: a search box, back and clear buttons, two
 * progress views, a result list, a toolbar and two text views. Callers get an instance from either
 * inflate overload or from bind on an already inflated view, and every path ends in bind, which
 * checks all nine children before the private constructor runs. The public fields are final and
 * set once, so a binding keeps referring to the views it was built from.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentSearchBinding implements ViewBinding {
  /**
   * Same object as the view passed to bind; getRoot returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageButton imgBtnClear;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Typed as the Material LinearProgressIndicator, separate from the plain ProgressBar above; a
   * view of another class under progress_loader_top fails with ClassCastException at its
   * assignment in bind.
   */
  @NonNull
  public final LinearProgressIndicator progressLoaderTop;

  @NonNull
  public final RecyclerView rvSearchResult;

  @NonNull
  public final ConstraintLayout toolbarSearchCallLog;

  @NonNull
  public final TextView tvNoItems;

  @NonNull
  public final TextView tvSearchResultTitle;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton imgBtnBack, @NonNull ImageButton imgBtnClear,
      @NonNull ProgressBar progressBar, @NonNull LinearProgressIndicator progressLoaderTop,
      @NonNull RecyclerView rvSearchResult, @NonNull ConstraintLayout toolbarSearchCallLog,
      @NonNull TextView tvNoItems, @NonNull TextView tvSearchResultTitle) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.imgBtnBack = imgBtnBack;
    this.imgBtnClear = imgBtnClear;
    this.progressBar = progressBar;
    this.progressLoaderTop = progressLoaderTop;
    this.rvSearchResult = rvSearchResult;
    this.toolbarSearchCallLog = toolbarSearchCallLog;
    this.tvNoItems = tvNoItems;
    this.tvSearchResultTitle = tvSearchResultTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller places getRoot into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent,
    // which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      // parent is marked nullable but must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, so a layout lacking both et_search and tv_no_items reports
      // only et_search.
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.img_btn_clear;
      ImageButton imgBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClear == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_loader_top;
      LinearProgressIndicator progressLoaderTop = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderTop == null) {
        break missingId;
      }

      id = R.id.rv_search_result;
      RecyclerView rvSearchResult = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchResult == null) {
        break missingId;
      }

      id = R.id.toolbar_search_call_log;
      ConstraintLayout toolbarSearchCallLog = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSearchCallLog == null) {
        break missingId;
      }

      id = R.id.tv_no_items;
      TextView tvNoItems = ViewBindings.findChildViewById(rootView, id);
      if (tvNoItems == null) {
        break missingId;
      }

      id = R.id.tv_search_result_title;
      TextView tvSearchResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentSearchBinding((ConstraintLayout) rootView, etSearch, imgBtnBack,
          imgBtnClear, progressBar, progressLoaderTop, rvSearchResult, toolbarSearchCallLog,
          tvNoItems, tvSearchResultTitle);
    }
    // getResourceName turns the numeric id into a package:type/entry name, so the message ends
    // with something of the form package:id/img_btn_clear rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
