/*
 * Wraps one inflated voicemail-detail view tree and holds direct references to its playback
 * controls, two chronometers, duration text, seek bar and progress indicator. Both inflate
 * overloads end in bind, which finds every required child by id once, so callers read fields
 * instead of searching the tree again. A binding cannot change after construction and refers to a
 * single root. Any missing child makes bind throw instead of returning a partly filled object.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class LayoutVoicemailDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBlockContact;

  @NonNull
  public final Chronometer chronometerCurrentTime;

  @NonNull
  public final Chronometer chronometerTotalTime;

  /**
   * Not looked up by id: bind takes it from the root view itself, so this field and getRoot return
   * one instance.
   */
  @NonNull
  public final ConstraintLayout containerVoiceMailDetail;

  @NonNull
  public final ImageButton ivCall;

  @NonNull
  public final ImageButton ivDownload;

  @NonNull
  public final ImageButton ivPlayPause;

  @NonNull
  public final SeekBar seekbarVoicemail;

  @NonNull
  public final TextView tvDurationDetail;

  @NonNull
  public final LinearProgressIndicator voicemailLinearLoader;

  /**
   * Private so that bind is the only way to build a binding, which means every field has been
   * checked non-null first.
   */
  private LayoutVoicemailDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBlockContact, @NonNull Chronometer chronometerCurrentTime,
      @NonNull Chronometer chronometerTotalTime, @NonNull ConstraintLayout containerVoiceMailDetail,
      @NonNull ImageButton ivCall, @NonNull ImageButton ivDownload,
      @NonNull ImageButton ivPlayPause, @NonNull SeekBar seekbarVoicemail,
      @NonNull TextView tvDurationDetail, @NonNull LinearProgressIndicator voicemailLinearLoader) {
    this.rootView = rootView;
    this.btnBlockContact = btnBlockContact;
    this.chronometerCurrentTime = chronometerCurrentTime;
    this.chronometerTotalTime = chronometerTotalTime;
    this.containerVoiceMailDetail = containerVoiceMailDetail;
    this.ivCall = ivCall;
    this.ivDownload = ivDownload;
    this.ivPlayPause = ivPlayPause;
    this.seekbarVoicemail = seekbarVoicemail;
    this.tvDurationDetail = tvDurationDetail;
    this.voicemailLinearLoader = voicemailLinearLoader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVoicemailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is created without layout params from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVoicemailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attachToParent is true. The parent still supplies layout
    // params for the root, and attaching is done by addView below. When attachToParent is true,
    // parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.layout_voicemail_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVoicemailDetailBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // The labeled block is the single exit for every failure; the return inside it is reached only
    // when every lookup succeeded.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the missing view. For
      // example, if iv_download is absent, id keeps R.id.iv_download and the message names that
      // view.
      id = R.id.btn_block_contact;
      ImageButton btnBlockContact = ViewBindings.findChildViewById(rootView, id);
      if (btnBlockContact == null) {
        break missingId;
      }

      id = R.id.chronometer_current_time;
      Chronometer chronometerCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (chronometerCurrentTime == null) {
        break missingId;
      }

      id = R.id.chronometer_total_time;
      Chronometer chronometerTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (chronometerTotalTime == null) {
        break missingId;
      }

      // findChildViewById searches below rootView, never rootView itself, so the root is cast
      // directly. A root that is not a ConstraintLayout throws ClassCastException here, and id is
      // left unchanged.
      ConstraintLayout containerVoiceMailDetail = (ConstraintLayout) rootView;

      id = R.id.iv_call;
      ImageButton ivCall = ViewBindings.findChildViewById(rootView, id);
      if (ivCall == null) {
        break missingId;
      }

      id = R.id.iv_download;
      ImageButton ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.iv_play_pause;
      ImageButton ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.seekbar_voicemail;
      SeekBar seekbarVoicemail = ViewBindings.findChildViewById(rootView, id);
      if (seekbarVoicemail == null) {
        break missingId;
      }

      id = R.id.tv_duration_detail;
      TextView tvDurationDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDetail == null) {
        break missingId;
      }

      id = R.id.voicemail_linear_loader;
      LinearProgressIndicator voicemailLinearLoader = ViewBindings.findChildViewById(rootView, id);
      if (voicemailLinearLoader == null) {
        break missingId;
      }

      return new LayoutVoicemailDetailBinding((ConstraintLayout) rootView, btnBlockContact,
          chronometerCurrentTime, chronometerTotalTime, containerVoiceMailDetail, ivCall,
          ivDownload, ivPlayPause, seekbarVoicemail, tvDurationDetail, voicemailLinearLoader);
    }
    // Reached only via break. getResourceName turns the numeric id into a readable name of the
    // form package:id/entry, e.g. com.torronia:id/iv_call.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
