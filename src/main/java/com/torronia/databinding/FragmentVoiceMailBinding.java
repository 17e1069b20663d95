/*
 * Ties the fragment_voice_mail layout to typed fields, two of which are bindings of included
 * layouts rather than plain views. bind looks up each child by id and, for the two includes,
 * passes the found view to EmptyDataLayoutBinding.bind or LayoutLoaderBinding.bind, so the nested
 * bindings are built inside this one's lookup sequence. Both inflate overloads end in bind, and
 * the private constructor runs only once all five children resolve.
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

public final class FragmentVoiceMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built over the view found under empty_layout, not the view itself.
   */
  @NonNull
  public final EmptyDataLayoutBinding emptyLayout;

  @NonNull
  public final LayoutLoaderBinding ivGifLoader;

  @NonNull
  public final LinearProgressIndicator progressLoaderTop;

  @NonNull
  public final RecyclerView recyclerViewVoiceMailLogs;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  private FragmentVoiceMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyDataLayoutBinding emptyLayout, @NonNull LayoutLoaderBinding ivGifLoader,
      @NonNull LinearProgressIndicator progressLoaderTop,
      @NonNull RecyclerView recyclerViewVoiceMailLogs, @NonNull SwipeRefreshLayout swiperefresh) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
    this.ivGifLoader = ivGifLoader;
    this.progressLoaderTop = progressLoaderTop;
    this.recyclerViewVoiceMailLogs = recyclerViewVoiceMailLogs;
    this.swiperefresh = swiperefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVoiceMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds to parent only on request; a null parent with attachToParent
    // true throws in addView.
    View root = inflater.inflate(R.layout.fragment_voice_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceMailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.empty_layout;
      // Found as a plain View because the include's inner structure is handled by the nested bind
      // call, not here.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // Runs before iv_gif_loader is looked up, so an exception from the nested bind propagates
      // out of this method unchanged and ends the lookups without reaching the missing-id message
      // below.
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

      id = R.id.recycler_view_voice_mail_logs;
      RecyclerView recyclerViewVoiceMailLogs = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVoiceMailLogs == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Receives the nested bindings, not the include views found earlier, for emptyLayout and
      // ivGifLoader.
      return new FragmentVoiceMailBinding((ConstraintLayout) rootView, binding_emptyLayout,
          binding_ivGifLoader, progressLoaderTop, recyclerViewVoiceMailLogs, swiperefresh);
    }
    // id is the last one assigned before the break; a missing swiperefresh after four successful
    // lookups reports swiperefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
