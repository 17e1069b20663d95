/*
 * Gives typed references to the message-list layout: two included layouts wrapped as
 * EmptyDataLayoutBinding and LayoutLoaderBinding, a toolbar ConstraintLayout, a title TextView,
 * two image buttons, a SwipeRefreshLayout and a RecyclerView. inflate creates
 * R.layout.fragment_message unattached, adds it to the parent only on request, and hands the root
 * to bind. bind resolves every id in a fixed order and binds each include from its found root. It
 * builds an instance only when nothing is missing; otherwise it throws, naming the first absent
 * id.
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

public final class FragmentMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built by EmptyDataLayoutBinding.bind from the view under R.id.empty_layout; its
   * inner views are reached through it.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final ImageButton ivNewMessage;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final RecyclerView rvMessageList;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final ConstraintLayout toolbarMessage;

  @NonNull
  public final TextView tvToolbarTitle;

  /**
   * Private; bind passes views in the declared order, and the two ImageButton parameters are
   * interchangeable to the compiler, so swapping them binds the wrong buttons without any error.
   */
  private FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayoutBinding emptyLayout, @NonNull LayoutLoaderBinding ivGifLoader,
      @NonNull ImageButton ivNewMessage, @NonNull ImageButton ivSearch,
      @NonNull RecyclerView rvMessageList, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull ConstraintLayout toolbarMessage, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivGifLoader = ivGifLoader;
    this.ivNewMessage = ivNewMessage;
    this.ivSearch = ivSearch;
    this.rvMessageList = rvMessageList;
    this.swiperefresh = swiperefresh;
    this.toolbarMessage = toolbarMessage;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root, not the parent, reaches bind and its
    // ConstraintLayout cast.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      id = R.id.empty_layout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The include is bound only after its root is found, so a missing include is reported under
      // R.id.empty_layout before EmptyDataLayoutBinding.bind is ever called.
      EmptyDataLayoutBinding binding_emptyLayout = EmptyDataLayoutBinding.bind(emptyLayout);

      id = R.id.iv_gif_loader;
      View ivGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoader == null) {
        break missingId;
      }
      LayoutLoaderBinding binding_ivGifLoader = LayoutLoaderBinding.bind(ivGifLoader);

      id = R.id.iv_new_message;
      ImageButton ivNewMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivNewMessage == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rv_message_list;
      RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
      if (rvMessageList == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_message;
      ConstraintLayout toolbarMessage = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMessage == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      // Runs only when all eight lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new FragmentMessageBinding((ConstraintLayout) rootView, binding_emptyLayout,
          binding_ivGifLoader, ivNewMessage, ivSearch, rvMessageList, swiperefresh, toolbarMessage,
          tvToolbarTitle);
    }
    // id holds the first lookup that failed; for example, if only swiperefresh is absent, the
    // first five lookups pass and the message names R.id.swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
