/*
 * Gives typed, non-null references to the views of the fragment_blocklist layout, with nested
 * bindings for the included empty-state and loading-overlay layouts. inflate inflates the layout
 * and calls bind, which finds every required id, wraps the two included views in their own
 * bindings and builds the instance. If any id is missing, bind throws and names the first one it
 * could not find.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentBlocklistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnAddToBlocklist;

  /**
   * A binding made by passing the view with id emptyLayout to EmptyDataLayoutBinding.bind, rather
   * than the View itself.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * A binding made by passing the view with id layout_loading_overlay to
   * LayoutLoadingOverlayBinding.bind.
   */
  @NonNull
  public final LayoutLoadingOverlayBinding layoutLoadingOverlay;

  @NonNull
  public final RecyclerView rvBlocklist;

  @NonNull
  public final ConstraintLayout toolbarBlocklist;

  @NonNull
  public final TextView tvBlockList;

  private FragmentBlocklistBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnAddToBlocklist, @NonNull EmptyDataLayoutBinding emptyLayout,
      @NonNull ImageButton imgBtnBack, @NonNull LayoutLoadingOverlayBinding layoutLoadingOverlay,
      @NonNull RecyclerView rvBlocklist, @NonNull ConstraintLayout toolbarBlocklist,
      @NonNull TextView tvBlockList) {
    this.rootView = rootView;
    this.btnAddToBlocklist = btnAddToBlocklist;
    this.emptyLayout = emptyLayout;
    this.imgBtnBack = imgBtnBack;
    this.layoutLoadingOverlay = layoutLoadingOverlay;
    this.rvBlocklist = rvBlocklist;
    this.toolbarBlocklist = toolbarBlocklist;
    this.tvBlockList = tvBlockList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here; when attachToParent is true, the manual addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_blocklist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlocklistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out with id set to the missing view's id; the path where
    // all are found returns inside the block.
    missingId: {
      id = R.id.btn_add_to_blocklist;
      FloatingActionButton btnAddToBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToBlocklist == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Reached only after the null check, so EmptyDataLayoutBinding.bind always receives a view
      // that was found.
      EmptyDataLayoutBinding binding_emptyLayout = EmptyDataLayoutBinding.bind(emptyLayout);

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.layout_loading_overlay;
      View layoutLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingOverlay == null) {
        break missingId;
      }
      LayoutLoadingOverlayBinding binding_layoutLoadingOverlay = LayoutLoadingOverlayBinding.bind(layoutLoadingOverlay);

      id = R.id.rv_blocklist;
      RecyclerView rvBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (rvBlocklist == null) {
        break missingId;
      }

      id = R.id.toolbar_blocklist;
      ConstraintLayout toolbarBlocklist = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBlocklist == null) {
        break missingId;
      }

      id = R.id.tv_block_list;
      TextView tvBlockList = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups have succeeded.
      return new FragmentBlocklistBinding((ConstraintLayout) rootView, btnAddToBlocklist,
          binding_emptyLayout, imgBtnBack, binding_layoutLoadingOverlay, rvBlocklist,
          toolbarBlocklist, tvBlockList);
    }
    // Gives the failing id's full resource name, for example one ending in ":id/rv_blocklist", so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
