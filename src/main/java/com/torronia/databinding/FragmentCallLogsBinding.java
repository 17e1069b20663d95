/*
 * Binds the fragment_call_logs layout to typed fields: a list, a swipe-to-refresh container, a top
 * progress bar and two included sub-layouts. inflate inflates the layout and then calls bind,
 * which looks each part up by id in a fixed order. Each include is wrapped in its own binding
 * before the next lookup, so a returned instance holds nested binding objects as well as plain
 * views.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentCallLogsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of an included layout rather than a raw view; that binding's own fields
   * reach the included children.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final LinearProgressIndicator progressLoaderTop;

  @NonNull
  public final RecyclerView rvCallLogs;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentCallLogsBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayoutBinding emptyLayout, @NonNull LayoutLoaderBinding ivGifLoader,
      @NonNull LinearProgressIndicator progressLoaderTop, @NonNull RecyclerView rvCallLogs,
      @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivGifLoader = ivGifLoader;
    this.progressLoaderTop = progressLoaderTop;
    this.rvCallLogs = rvCallLogs;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the root returned is this layout's own; parent, if
    // given, only supplies layout params until the explicit attach.
    View root = inflater.inflate(R.layout.fragment_call_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallLogsBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.emptyLayout;
      // An include is looked up as a plain View because its concrete type is set by the included
      // layout; it is then passed to that layout's own bind.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Exceptions thrown by the nested bind are not caught here, so they reach the caller
      // directly rather than through the missing-id path below.
      EmptyDataLayoutBinding binding_emptyLayout = EmptyDataLayoutBinding.bind(emptyLayout);

      id = R.id.iv_gif_loader;
      View ivGifLoader = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoader == null) {
        break missingId;
      }
      LayoutLoaderBinding binding_ivGifLoader = LayoutLoaderBinding.bind(ivGifLoader);

      id = R.id.progress_loader_top;
      LinearProgressIndicator progressLoaderTop = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderTop == null) {
        break missingId;
      }

      id = R.id.rv_call_logs;
      RecyclerView rvCallLogs = ViewBindings.findChildViewById(rootView, id);
      if (rvCallLogs == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // throws ClassCastException here.
      return new FragmentCallLogsBinding((ConstraintLayout) rootView, binding_emptyLayout,
          binding_ivGifLoader, progressLoaderTop, rvCallLogs, swiperefresh);
    }
    // Lookups stop at the first miss, so if emptyLayout is found but iv_gif_loader and
    // rv_call_logs are both absent, only iv_gif_loader is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
