/*
 * Binds the contacts list screen's layout to typed fields, following the same path as the contact
 * detail binding. inflate loads R.layout.fragment_contacts and hands its root to bind, which
 * resolves eight child ids in order and builds the instance only if all of them are present. Two
 * of those ids are included layouts, wrapped in EmptyDataLayoutBinding and LayoutLoaderBinding, so
 * their children are reached through nested bindings. A missing id ends bind with a
 * NullPointerException naming it.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class FragmentContactsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the layout included under empty_layout; it is not itself a view.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final ImageButton ivAddContact;

  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final RecyclerView rvContactList;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final ConstraintLayout toolbarContact;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentContactsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayoutBinding emptyLayout, @NonNull ImageButton ivAddContact,
      @NonNull LayoutLoaderBinding ivGifLoader, @NonNull ImageButton ivSearch,
      @NonNull RecyclerView rvContactList, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull ConstraintLayout toolbarContact, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivAddContact = ivAddContact;
    this.ivGifLoader = ivGifLoader;
    this.ivSearch = ivSearch;
    this.rvContactList = rvContactList;
    this.swiperefresh = swiperefresh;
    this.toolbarContact = toolbarContact;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below so that inflate returns the inflated root,
    // not the parent. A true attachToParent with a null parent fails at that addView.
    View root = inflater.inflate(R.layout.fragment_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactsBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the failed view for the
    // error message after the block.
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Built right after the null check and before the next id is looked up, so the nested
      // binding only ever receives a view that was found.
      EmptyDataLayoutBinding binding_emptyLayout = EmptyDataLayoutBinding.bind(emptyLayout);

      id = R.id.iv_add_contact;
      ImageButton ivAddContact = ViewBindings.findChildViewById(rootView, id);
      if (ivAddContact == null) {
        break missingId;
      }

      id = R.id.iv_gif_loader;
      View ivGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoader == null) {
        break missingId;
      }
      LayoutLoaderBinding binding_ivGifLoader = LayoutLoaderBinding.bind(ivGifLoader);

      id = R.id.iv_search;
      ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_contact_list;
      RecyclerView rvContactList = ViewBindings.findChildViewById(rootView, id);
      if (rvContactList == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_contact;
      ConstraintLayout toolbarContact = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContact == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. Casting the root to ConstraintLayout throws
      // ClassCastException if the layout's top view is another type.
      return new FragmentContactsBinding((ConstraintLayout) rootView, binding_emptyLayout,
          ivAddContact, binding_ivGifLoader, ivSearch, rvContactList, swiperefresh, toolbarContact,
          tvToolbarTitle);
    }
    // Reached only through a break. It reports the first absent view in lookup order, e.g.
    // com.torronia:id/swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
