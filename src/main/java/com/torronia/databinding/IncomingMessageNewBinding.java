/*
 * Ties the incoming_message_new layout to four typed views, a logo image, its LinearLayout
 * container and two text views, plus the LinearLayout root. Either inflate overload produces the
 * view tree and passes it to bind, which resolves each child by id, and the private constructor
 * runs only when all four are present.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class IncomingMessageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lyLogo;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvText;

  private IncomingMessageNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull LinearLayout lyLogo, @NonNull TextView tvSender, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.lyLogo = lyLogo;
    this.tvSender = tvSender;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomingMessageNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller attaches getRoot wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomingMessageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.incoming_message_new, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomingMessageNewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // ivLogo is resolved before its container lyLogo; if both are absent only ivLogo is
      // reported.
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lyLogo;
      LinearLayout lyLogo = ViewBindings.findChildViewById(rootView, id);
      if (lyLogo == null) {
        break missingId;
      }

      id = R.id.tvSender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout; the four children are already
      // checked by then.
      return new IncomingMessageNewBinding((LinearLayout) rootView, ivLogo, lyLogo, tvSender,
          tvText);
    }
    // id holds whichever of the four ids failed, for example R.id.tvText when only the last one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
