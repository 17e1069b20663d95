/*
 * Gives typed references to the keypad layout: an included keypad wrapped as a ModalKeypadBinding,
 * a floating action button, and a RecyclerView. inflate creates R.layout.fragment_keypad without
 * attaching it, adds it to the parent only on request, and passes the root to bind, which must
 * find all three views before the private constructor runs.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentKeypadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ModalKeypadBinding containerKeypad;

  @NonNull
  public final FloatingActionButton floatingBtnKeypad;

  @NonNull
  public final RecyclerView rvContactSuggestion;

  /**
   * Private so instances come only from bind; containerKeypad arrives already wrapped, not as the
   * raw included view.
   */
  private FragmentKeypadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ModalKeypadBinding containerKeypad,
      @NonNull FloatingActionButton floatingBtnKeypad,
      @NonNull RecyclerView rvContactSuggestion) {
    this.rootView = rootView;
    this.containerKeypad = containerKeypad;
    this.floatingBtnKeypad = floatingBtnKeypad;
    this.rvContactSuggestion = rvContactSuggestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root, which bind casts to
    // ConstraintLayout; passing true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_keypad, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKeypadBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    // Lookups run in the order container_keypad, floating_btn_keypad, rv_contact_suggestion; if
    // the first is missing, neither of the others is searched and the message names
    // container_keypad.
    missingId: {
      id = R.id.container_keypad;
      View containerKeypad = ViewBindings.findChildViewById(rootView, id);
      if (containerKeypad == null) {
        break missingId;
      }
      ModalKeypadBinding binding_containerKeypad = ModalKeypadBinding.bind(containerKeypad);

      id = R.id.floating_btn_keypad;
      FloatingActionButton floatingBtnKeypad = ViewBindings.findChildViewById(rootView, id);
      if (floatingBtnKeypad == null) {
        break missingId;
      }

      id = R.id.rv_contact_suggestion;
      RecyclerView rvContactSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (rvContactSuggestion == null) {
        break missingId;
      }

      return new FragmentKeypadBinding((ConstraintLayout) rootView, binding_containerKeypad,
          floatingBtnKeypad, rvContactSuggestion);
    }
    // Reached only through a break; id holds the failed lookup, and its resource name makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
