/*
 * Inflates or wraps the number-selection layout, exposing a RecyclerView of numbers, a header
 * label and an included empty-state layout wrapped in its own binding. bind finds each required
 * child and passes the empty-state view to EmptyDataLayoutBinding.bind. If any child is missing,
 * it throws naming the first missing id.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class LayoutSelectNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding built from the included view with id empty_layout, not that view
   * itself.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final RecyclerView rvNumberList;

  @NonNull
  public final TextView tvMyNumbers;

  private LayoutSelectNumberBinding(@NonNull LinearLayout rootView,
      @NonNull EmptyDataLayoutBinding emptyLayout, @NonNull RecyclerView rvNumberList,
      @NonNull TextView tvMyNumbers) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.rvNumberList = rvNumberList;
    this.tvMyNumbers = tvMyNumbers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters at this point. Attaching happens below and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_select_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectNumberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Taken as a plain View since the whole included layout goes to its binding class on the
      // next step.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before rv_number_list and tv_my_numbers are looked up, so any exception it throws
      // leaves this method before those lookups.
      EmptyDataLayoutBinding binding_emptyLayout = EmptyDataLayoutBinding.bind(emptyLayout);

      id = R.id.rv_number_list;
      RecyclerView rvNumberList = ViewBindings.findChildViewById(rootView, id);
      if (rvNumberList == null) {
        break missingId;
      }

      id = R.id.tv_my_numbers;
      TextView tvMyNumbers = ViewBindings.findChildViewById(rootView, id);
      if (tvMyNumbers == null) {
        break missingId;
      }

      // The root cast happens here, after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only when every child was found.
      return new LayoutSelectNumberBinding((LinearLayout) rootView, binding_emptyLayout, rvNumberList, tvMyNumbers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
