/*
 * Binds the contact detail screen's layout to typed fields, so callers reach its views without
 * repeated lookups. Instances come only from bind, which either inflate method calls after
 * inflating R.layout.fragment_contact_detail. bind looks up each required id under the given root
 * in a fixed order and wraps the included loader view in its own LayoutLoaderBinding. It calls the
 * private constructor only once every lookup has succeeded. If any id has no view, no instance is
 * built and a NullPointerException naming that id is thrown instead, so a returned binding never
 * holds a null field.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;
import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Holds one final reference per view id the layout must contain. All are set once in the
 * constructor and never reassigned, so a binding stays tied to the view tree it was built from.
 */
public final class FragmentContactDetailBinding implements ViewBinding {
  /**
   * Top view of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerBlockedDetail;

  @NonNull
  public final LinearLayout containerContactAction;

  @NonNull
  public final LinearLayout containerContactDetailLoader;

  @NonNull
  public final ImageButton imgBtnBack;

  @NonNull
  public final ImageView ivBlockedBy;

  @NonNull
  public final ImageView ivBlockedFrom;

  @NonNull
  public final ImageView ivBlockedOn;

  @NonNull
  public final ImageButton ivBlockedStatus;

  @NonNull
  public final ImageButton ivContactCall;

  @NonNull
  public final ImageButton ivContactMessage;

  @NonNull
  public final ImageButton ivEditContact;

  /**
   * Not a view but a nested binding over the included loader layout, whose root is the view found
   * under iv_gif_loader_contact_detail. Its child views are reached through this object.
   */
  @NonNull
  public final LayoutLoaderBinding ivGifLoaderContactDetail;

  @NonNull
  public final ImageView ivUnknownContact;

  @NonNull
  public final FrameLayout layoutContactPicture;

  @NonNull
  public final ConstraintLayout materialCardView;

  @NonNull
  public final LinearProgressIndicator progressLoaderTop;

  @NonNull
  public final RecyclerView rvCallHistory;

  @NonNull
  public final ConstraintLayout toolbarContactDetail;

  @NonNull
  public final TextView tvAddEditContact;

  @NonNull
  public final TextView tvBlockedByInitial;

  @NonNull
  public final TextView tvBlockedByTitle;

  @NonNull
  public final TextView tvBlockedByValue;

  @NonNull
  public final TextView tvBlockedDetail;

  @NonNull
  public final TextView tvBlockedFromTitle;

  @NonNull
  public final TextView tvBlockedFromValue;

  @NonNull
  public final TextView tvBlockedOnTitle;

  @NonNull
  public final TextView tvBlockedOnValue;

  @NonNull
  public final TextView tvBlockedStatus;

  @NonNull
  public final TextView tvCallHistory;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvInitials;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only way to build an instance. bind passes its arguments in this exact
   * positional order, so adding a view means changing both this parameter list and the constructor
   * call in bind.
   */
  private FragmentContactDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBlockedDetail,
      @NonNull LinearLayout containerContactAction,
      @NonNull LinearLayout containerContactDetailLoader, @NonNull ImageButton imgBtnBack,
      @NonNull ImageView ivBlockedBy, @NonNull ImageView ivBlockedFrom,
      @NonNull ImageView ivBlockedOn, @NonNull ImageButton ivBlockedStatus,
      @NonNull ImageButton ivContactCall, @NonNull ImageButton ivContactMessage,
      @NonNull ImageButton ivEditContact, @NonNull LayoutLoaderBinding ivGifLoaderContactDetail,
      @NonNull ImageView ivUnknownContact, @NonNull FrameLayout layoutContactPicture,
      @NonNull ConstraintLayout materialCardView, @NonNull LinearProgressIndicator progressLoaderTop,
      @NonNull RecyclerView rvCallHistory, @NonNull ConstraintLayout toolbarContactDetail,
      @NonNull TextView tvAddEditContact, @NonNull TextView tvBlockedByInitial,
      @NonNull TextView tvBlockedByTitle, @NonNull TextView tvBlockedByValue,
      @NonNull TextView tvBlockedDetail, @NonNull TextView tvBlockedFromTitle,
      @NonNull TextView tvBlockedFromValue, @NonNull TextView tvBlockedOnTitle,
      @NonNull TextView tvBlockedOnValue, @NonNull TextView tvBlockedStatus,
      @NonNull TextView tvCallHistory, @NonNull TextView tvContactNumber,
      @NonNull TextView tvInitials, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.containerBlockedDetail = containerBlockedDetail;
    this.containerContactAction = containerContactAction;
    this.containerContactDetailLoader = containerContactDetailLoader;
    this.imgBtnBack = imgBtnBack;
    this.ivBlockedBy = ivBlockedBy;
    this.ivBlockedFrom = ivBlockedFrom;
    this.ivBlockedOn = ivBlockedOn;
    this.ivBlockedStatus = ivBlockedStatus;
    this.ivContactCall = ivContactCall;
    this.ivContactMessage = ivContactMessage;
    this.ivEditContact = ivEditContact;
    this.ivGifLoaderContactDetail = ivGifLoaderContactDetail;
    this.ivUnknownContact = ivUnknownContact;
    this.layoutContactPicture = layoutContactPicture;
    this.materialCardView = materialCardView;
    this.progressLoaderTop = progressLoaderTop;
    this.rvCallHistory = rvCallHistory;
    this.toolbarContactDetail = toolbarContactDetail;
    this.tvAddEditContact = tvAddEditContact;
    this.tvBlockedByInitial = tvBlockedByInitial;
    this.tvBlockedByTitle = tvBlockedByTitle;
    this.tvBlockedByValue = tvBlockedByValue;
    this.tvBlockedDetail = tvBlockedDetail;
    this.tvBlockedFromTitle = tvBlockedFromTitle;
    this.tvBlockedFromValue = tvBlockedFromValue;
    this.tvBlockedOnTitle = tvBlockedOnTitle;
    this.tvBlockedOnValue = tvBlockedOnValue;
    this.tvBlockedStatus = tvBlockedStatus;
    this.tvCallHistory = tvCallHistory;
    this.tvContactNumber = tvContactNumber;
    this.tvInitials = tvInitials;
    this.tvName = tvName;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, matching the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no LayoutParams are generated from the root's layout_ attributes
   * until the caller adds the returned root to a container.
   */
  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams suited to it, but false for attaching, because
    // inflating with attach set to true would return the parent instead of the inflated root that
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_contact_detail, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here. The
    // root is added to it before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is assigned to id before its lookup, so when a lookup returns null and breaks out of
   * the labeled block, id still names the view that failed. Lookups run in declaration order and
   * stop at the first miss. For example, if both tv_blocked_status and tv_name are absent, only
   * tv_blocked_status is reported, because the tv_name lookup is never reached.
   */
  @NonNull
  public static FragmentContactDetailBinding bind(@NonNull View rootView) {
    // Shared between the lookups inside the block and the error path after it, so it always holds
    // the id of the most recent lookup.
    int id;
    missingId: {
      id = R.id.container_blocked_detail;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view of another class under this id fails with a ClassCastException rather
      // than a null, and the same holds for every lookup below.
      ConstraintLayout containerBlockedDetail = ViewBindings.findChildViewById(rootView, id);
      if (containerBlockedDetail == null) {
        break missingId;
      }

      id = R.id.container_contact_action;
      LinearLayout containerContactAction = ViewBindings.findChildViewById(rootView, id);
      if (containerContactAction == null) {
        break missingId;
      }

      id = R.id.container_contact_detail_loader;
      LinearLayout containerContactDetailLoader = ViewBindings.findChildViewById(rootView, id);
      if (containerContactDetailLoader == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.iv_blocked_by;
      ImageView ivBlockedBy = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedBy == null) {
        break missingId;
      }

      id = R.id.iv_blocked_from;
      ImageView ivBlockedFrom = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedFrom == null) {
        break missingId;
      }

      id = R.id.iv_blocked_on;
      ImageView ivBlockedOn = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedOn == null) {
        break missingId;
      }

      id = R.id.iv_blocked_status;
      ImageButton ivBlockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBlockedStatus == null) {
        break missingId;
      }

      id = R.id.iv_contact_call;
      ImageButton ivContactCall = ViewBindings.findChildViewById(rootView, id);
      if (ivContactCall == null) {
        break missingId;
      }

      id = R.id.iv_contact_message;
      ImageButton ivContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivContactMessage == null) {
        break missingId;
      }

      id = R.id.iv_edit_contact;
      ImageButton ivEditContact = ViewBindings.findChildViewById(rootView, id);
      if (ivEditContact == null) {
        break missingId;
      }

      id = R.id.iv_gif_loader_contact_detail;
      // Fetched as a plain View because this included layout's root is handed to
      // LayoutLoaderBinding rather than stored directly.
      View ivGifLoaderContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivGifLoaderContactDetail == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested binding always receives a view that
      // was found under rootView.
      LayoutLoaderBinding binding_ivGifLoaderContactDetail = LayoutLoaderBinding.bind(ivGifLoaderContactDetail);

      id = R.id.iv_unknown_contact;
      ImageView ivUnknownContact = ViewBindings.findChildViewById(rootView, id);
      if (ivUnknownContact == null) {
        break missingId;
      }

      id = R.id.layout_contact_picture;
      FrameLayout layoutContactPicture = ViewBindings.findChildViewById(rootView, id);
      if (layoutContactPicture == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      ConstraintLayout materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      id = R.id.progress_loader_top;
      LinearProgressIndicator progressLoaderTop = ViewBindings.findChildViewById(rootView, id);
      if (progressLoaderTop == null) {
        break missingId;
      }

      id = R.id.rv_call_history;
      RecyclerView rvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvCallHistory == null) {
        break missingId;
      }

      id = R.id.toolbar_contact_detail;
      ConstraintLayout toolbarContactDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContactDetail == null) {
        break missingId;
      }

      id = R.id.tv_add_edit_contact;
      TextView tvAddEditContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddEditContact == null) {
        break missingId;
      }

      id = R.id.tv_blocked_by_initial;
      TextView tvBlockedByInitial = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedByInitial == null) {
        break missingId;
      }

      id = R.id.tv_blocked_by_title;
      TextView tvBlockedByTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedByTitle == null) {
        break missingId;
      }

      id = R.id.tv_blocked_by_value;
      TextView tvBlockedByValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedByValue == null) {
        break missingId;
      }

      id = R.id.tv_blocked_detail;
      TextView tvBlockedDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedDetail == null) {
        break missingId;
      }

      id = R.id.tv_blocked_from_title;
      TextView tvBlockedFromTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedFromTitle == null) {
        break missingId;
      }

      id = R.id.tv_blocked_from_value;
      TextView tvBlockedFromValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedFromValue == null) {
        break missingId;
      }

      id = R.id.tv_blocked_on_title;
      TextView tvBlockedOnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedOnTitle == null) {
        break missingId;
      }

      id = R.id.tv_blocked_on_value;
      TextView tvBlockedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedOnValue == null) {
        break missingId;
      }

      id = R.id.tv_blocked_status;
      TextView tvBlockedStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedStatus == null) {
        break missingId;
      }

      id = R.id.tv_call_history;
      TextView tvCallHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvCallHistory == null) {
        break missingId;
      }

      id = R.id.tv_contact_number;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_initials;
      TextView tvInitials = ViewBindings.findChildViewById(rootView, id);
      if (tvInitials == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root itself is cast to
      // ConstraintLayout, so a layout whose top view is another class throws ClassCastException
      // here even though all the children exist.
      return new FragmentContactDetailBinding((ConstraintLayout) rootView,
          containerBlockedDetail, containerContactAction, containerContactDetailLoader,
          imgBtnBack, ivBlockedBy, ivBlockedFrom, ivBlockedOn, ivBlockedStatus, ivContactCall,
          ivContactMessage, ivEditContact, binding_ivGifLoaderContactDetail, ivUnknownContact,
          layoutContactPicture, materialCardView, progressLoaderTop, rvCallHistory,
          toolbarContactDetail, tvAddEditContact, tvBlockedByInitial, tvBlockedByTitle,
          tvBlockedByValue, tvBlockedDetail, tvBlockedFromTitle, tvBlockedFromValue,
          tvBlockedOnTitle, tvBlockedOnValue, tvBlockedStatus, tvCallHistory, tvContactNumber,
          tvInitials, tvName);
    }
    // Runs only after a break, with id still holding the failed lookup's id. getResourceName turns
    // that integer into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, e.g.
    // "Missing required view with ID: com.torronia:id/tv_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
