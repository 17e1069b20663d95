/*
 * Binds the dialer keypad modal. bind finds the twelve dial keys, the call, delete and
 * add-to-contacts controls, an image, the key container and an included dial-number section, then
 * builds one object holding them that cannot change afterwards. The included section is wrapped in
 * its own LayoutDialNumberBinding, so callers reach its children through layoutDialNumber rather
 * than through this class. Both inflate overloads lead into bind, and any missing view ends the
 * lookup with a NullPointerException naming that view's resource.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torronia.R;

public final class ModalKeypadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddToContacts;

  @NonNull
  public final ImageButton btnAsterisk;

  /**
   * Typed as ImageView, not ImageButton like the digit keys, so only ImageView methods are
   * available through this field; the same holds for btnDelete.
   */
  @NonNull
  public final ImageView btnCall;

  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageButton btnEight;

  @NonNull
  public final ImageButton btnFive;

  @NonNull
  public final ImageButton btnFour;

  @NonNull
  public final ImageButton btnHash;

  @NonNull
  public final ImageButton btnNine;

  @NonNull
  public final ImageButton btnOne;

  @NonNull
  public final ImageButton btnSeven;

  @NonNull
  public final ImageButton btnSix;

  @NonNull
  public final ImageButton btnThree;

  @NonNull
  public final ImageButton btnTwo;

  @NonNull
  public final ImageButton btnZero;

  /**
   * Same object as rootView, obtained by casting the root instead of by id lookup.
   */
  @NonNull
  public final ConstraintLayout containerKeypad;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final LinearLayout keypadContainer;

  /**
   * Holds a nested binding for an included layout, not a View; its own root is the view found
   * under R.id.layout_dial_number.
   */
  @NonNull
  public final LayoutDialNumberBinding layoutDialNumber;

  private ModalKeypadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddToContacts,
      @NonNull ImageButton btnAsterisk, @NonNull ImageView btnCall, @NonNull ImageView btnDelete,
      @NonNull ImageButton btnEight, @NonNull ImageButton btnFive, @NonNull ImageButton btnFour,
      @NonNull ImageButton btnHash, @NonNull ImageButton btnNine, @NonNull ImageButton btnOne,
      @NonNull ImageButton btnSeven, @NonNull ImageButton btnSix, @NonNull ImageButton btnThree,
      @NonNull ImageButton btnTwo, @NonNull ImageButton btnZero,
      @NonNull ConstraintLayout containerKeypad, @NonNull ImageView imageView25,
      @NonNull LinearLayout keypadContainer, @NonNull LayoutDialNumberBinding layoutDialNumber) {
    this.rootView = rootView;
    this.btnAddToContacts = btnAddToContacts;
    this.btnAsterisk = btnAsterisk;
    this.btnCall = btnCall;
    this.btnDelete = btnDelete;
    this.btnEight = btnEight;
    this.btnFive = btnFive;
    this.btnFour = btnFour;
    this.btnHash = btnHash;
    this.btnNine = btnNine;
    this.btnOne = btnOne;
    this.btnSeven = btnSeven;
    this.btnSix = btnSix;
    this.btnThree = btnThree;
    this.btnTwo = btnTwo;
    this.btnZero = btnZero;
    this.containerKeypad = containerKeypad;
    this.imageView25 = imageView25;
    this.keypadContainer = keypadContainer;
    this.layoutDialNumber = layoutDialNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalKeypadBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params, and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalKeypadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params. Passing false and calling
    // addView separately keeps attachment under the flag below. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.modal_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalKeypadBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, leave the block with its id.
    int id;
    // Each lookup below updates id first, then breaks out on null. After the block, the last
    // assigned id is therefore the first missing view, in the order listed.
    missingId: {
      id = R.id.btn_add_to_contacts;
      Button btnAddToContacts = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToContacts == null) {
        break missingId;
      }

      id = R.id.btnAsterisk;
      ImageButton btnAsterisk = ViewBindings.findChildViewById(rootView, id);
      if (btnAsterisk == null) {
        break missingId;
      }

      id = R.id.btnCall;
      ImageView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnEight;
      ImageButton btnEight = ViewBindings.findChildViewById(rootView, id);
      if (btnEight == null) {
        break missingId;
      }

      id = R.id.btnFive;
      ImageButton btnFive = ViewBindings.findChildViewById(rootView, id);
      if (btnFive == null) {
        break missingId;
      }

      id = R.id.btnFour;
      ImageButton btnFour = ViewBindings.findChildViewById(rootView, id);
      if (btnFour == null) {
        break missingId;
      }

      id = R.id.btnHash;
      ImageButton btnHash = ViewBindings.findChildViewById(rootView, id);
      if (btnHash == null) {
        break missingId;
      }

      id = R.id.btnNine;
      ImageButton btnNine = ViewBindings.findChildViewById(rootView, id);
      if (btnNine == null) {
        break missingId;
      }

      id = R.id.btnOne;
      ImageButton btnOne = ViewBindings.findChildViewById(rootView, id);
      if (btnOne == null) {
        break missingId;
      }

      id = R.id.btnSeven;
      ImageButton btnSeven = ViewBindings.findChildViewById(rootView, id);
      if (btnSeven == null) {
        break missingId;
      }

      id = R.id.btnSix;
      ImageButton btnSix = ViewBindings.findChildViewById(rootView, id);
      if (btnSix == null) {
        break missingId;
      }

      id = R.id.btnThree;
      ImageButton btnThree = ViewBindings.findChildViewById(rootView, id);
      if (btnThree == null) {
        break missingId;
      }

      id = R.id.btnTwo;
      ImageButton btnTwo = ViewBindings.findChildViewById(rootView, id);
      if (btnTwo == null) {
        break missingId;
      }

      id = R.id.btnZero;
      ImageButton btnZero = ViewBindings.findChildViewById(rootView, id);
      if (btnZero == null) {
        break missingId;
      }

      // The lookup helper does not match the root itself, so the container is the root cast to
      // ConstraintLayout. A different root type throws ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout containerKeypad = (ConstraintLayout) rootView;

      id = R.id.imageView25;
      ImageView imageView25 = ViewBindings.findChildViewById(rootView, id);
      if (imageView25 == null) {
        break missingId;
      }

      id = R.id.keypad_container;
      LinearLayout keypadContainer = ViewBindings.findChildViewById(rootView, id);
      if (keypadContainer == null) {
        break missingId;
      }

      id = R.id.layout_dial_number;
      // Found as a plain View because only its root is needed here; its children are resolved by
      // the nested bind call below.
      View layoutDialNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutDialNumber == null) {
        break missingId;
      }
      // Runs only after the included root was found. Handling of that root's children is left to
      // LayoutDialNumberBinding, and the nested binding it returns is what the new object stores.
      LayoutDialNumberBinding binding_layoutDialNumber = LayoutDialNumberBinding.bind(layoutDialNumber);

      return new ModalKeypadBinding((ConstraintLayout) rootView, btnAddToContacts, btnAsterisk,
          btnCall, btnDelete, btnEight, btnFive, btnFour, btnHash, btnNine, btnOne, btnSeven,
          btnSix, btnThree, btnTwo, btnZero, containerKeypad, imageView25, keypadContainer,
          binding_layoutDialNumber);
    }
    // For example, if btnHash is absent, the lookup chain stops after btnFour, id holds
    // R.id.btnHash, and the message ends with com.torronia:id/btnHash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
