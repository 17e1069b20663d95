/*
 * Gives typed access to the views of the single_message_list_layout resource, whose root must be a
 * ConstraintLayout. Both inflate overloads turn the layout into a view tree, optionally attach it
 * to a parent and hand the root to bind. bind looks up each required child by resource id in a
 * fixed order and builds the binding only after every lookup has succeeded. The first absent view
 * stops the search and becomes a NullPointerException that names its id. Instances come only from
 * bind, because the constructor is private.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class SingleMessageListLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerDetail;

    @NonNull
    public final ImageView ivAttachment;

    @NonNull
    public final ImageView ivBlockedStatus;

    @NonNull
    public final ImageView ivUnknownContact;

    /**
     * Not looked up by id: bind fills it with the root view itself, so it is the same object that
     * getRoot returns.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final Guideline profileDetailSeparator;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvFormatName;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvSender;

    private SingleMessageListLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout containerDetail, @NonNull ImageView ivAttachment,
            @NonNull ImageView ivBlockedStatus, @NonNull ImageView ivUnknownContact,
            @NonNull ConstraintLayout mainLayout, @NonNull Guideline profileDetailSeparator,
            @NonNull TextView tvDate, @NonNull TextView tvFormatName, @NonNull TextView tvMessage,
            @NonNull TextView tvSender) {
        this.rootView = rootView;
        this.containerDetail = containerDetail;
        this.ivAttachment = ivAttachment;
        this.ivBlockedStatus = ivBlockedStatus;
        this.ivUnknownContact = ivUnknownContact;
        this.mainLayout = mainLayout;
        this.profileDetailSeparator = profileDetailSeparator;
        this.tvDate = tvDate;
        this.tvFormatName = tvFormatName;
        this.tvMessage = tvMessage;
        this.tvSender = tvSender;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and false, so the returned root is detached and gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleMessageListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and does the attaching with addView below
        // instead; the parent, when given, only lets the inflater build layout params for the
        // root.
        View root = inflater.inflate(R.layout.single_message_list_layout, parent, false);
        // Passing true with a null parent fails here with a NullPointerException, because addView
        // is called on the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleMessageListLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id keeps its resource id for the error below.
        int id;
        // Each failed lookup breaks out of this labeled block, which skips the return and falls
        // through to the error path below with id still set to the missing view.
        missingId: {
            id = R.id.container_detail;
            LinearLayout containerDetail = ViewBindings.findChildViewById(rootView, id);
            if (containerDetail == null) {
                break missingId;
            }

            id = R.id.iv_attachment;
            ImageView ivAttachment = ViewBindings.findChildViewById(rootView, id);
            if (ivAttachment == null) {
                break missingId;
            }

            id = R.id.iv_blocked_status;
            ImageView ivBlockedStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivBlockedStatus == null) {
                break missingId;
            }

            id = R.id.iv_unknown_contact;
            ImageView ivUnknownContact = ViewBindings.findChildViewById(rootView, id);
            if (ivUnknownContact == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException, but only after the four lookups above have passed.
            ConstraintLayout mainLayout = (ConstraintLayout) rootView;

            id = R.id.profile_detail_separator;
            Guideline profileDetailSeparator = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailSeparator == null) {
                break missingId;
            }

            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvFormatName;
            TextView tvFormatName = ViewBindings.findChildViewById(rootView, id);
            if (tvFormatName == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            id = R.id.tvSender;
            TextView tvSender = ViewBindings.findChildViewById(rootView, id);
            if (tvSender == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view; the root is cast again for the
            // private rootView field.
            return new SingleMessageListLayoutBinding((ConstraintLayout) rootView, containerDetail,
                    ivAttachment, ivBlockedStatus, ivUnknownContact, mainLayout,
                    profileDetailSeparator, tvDate, tvFormatName, tvMessage, tvSender);
        }
        // The name has the form package:type/entry, for example "com.torronia:id/tvDate", so the
        // message shows which layout view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Reports only the first missing view, because no later view is checked once one is
        // absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
