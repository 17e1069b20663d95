/*
 * Binds the views of the fragment_call layout to typed fields so callers skip repeated id lookups.
 * An instance comes either from inflate, which inflates the layout and then calls bind, or from
 * bind on a root that is already inflated. bind finds seven child views by id and passes them to
 * the private constructor, so any binding it returns holds all seven views.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.torronia.R;

public final class FragmentCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton btnAllCall;

  @NonNull
  public final RadioButton btnVoicemail;

  @NonNull
  public final ViewPager2 callViewPager;

  @NonNull
  public final ImageButton ivSearch;

  @NonNull
  public final RadioGroup rgCallSwitch;

  @NonNull
  public final ConstraintLayout toolbarCall;

  @NonNull
  public final TextView tvToolbarTitle;

  private FragmentCallBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton btnAllCall,
      @NonNull RadioButton btnVoicemail, @NonNull ViewPager2 callViewPager,
      @NonNull ImageButton ivSearch, @NonNull RadioGroup rgCallSwitch,
      @NonNull ConstraintLayout toolbarCall, @NonNull TextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnAllCall = btnAllCall;
    this.btnVoicemail = btnVoicemail;
    this.callViewPager = callViewPager;
    this.ivSearch = ivSearch;
    this.rgCallSwitch = rgCallSwitch;
    this.toolbarCall = toolbarCall;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params for that root; attaching is
    // done explicitly on the next lines.
    View root = inflater.inflate(R.layout.fragment_call, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, and parent is dereferenced here, so parent must
      // be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCallBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The labeled block gives every failed lookup one jump target past the constructor call; the
    // block cannot finish normally because it ends with a return.
    missingId: {
      id = R.id.btn_all_call;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but another type throws ClassCastException instead of reaching the null check.
      RadioButton btnAllCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAllCall == null) {
        break missingId;
      }

      id = R.id.btn_voicemail;
      RadioButton btnVoicemail = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicemail == null) {
        break missingId;
      }

      id = R.id.callViewPager;
      ViewPager2 callViewPager = ViewBindings.findChildViewById(rootView, id);
      if (callViewPager == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageButton ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rg_call_switch;
      RadioGroup rgCallSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rgCallSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar_call;
      ConstraintLayout toolbarCall = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCall == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new FragmentCallBinding((ConstraintLayout) rootView, btnAllCall, btnVoicemail,
          callViewPager, ivSearch, rgCallSwitch, toolbarCall, tvToolbarTitle);
    }
    // Lookups run in field order and stop at the first miss, so only one id is reported: if
    // btn_voicemail and iv_search were both absent, the message names btn_voicemail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
