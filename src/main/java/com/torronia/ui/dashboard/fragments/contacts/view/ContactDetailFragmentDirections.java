/*
 * Builds navigation requests that leave the contact detail screen, one per target: editing the
 * contact, adding a contact, or opening a chat. Each static factory returns a NavDirections object
 * that pairs a fixed action id with a HashMap of named arguments. A caller creates one, may change
 * values through the chained setters, and passes it to the navigation component, which reads
 * getActionId and getArguments. getArguments copies the map into a new Bundle under the same key
 * strings, so the receiving destination must read exactly those keys. equals, hashCode and
 * toString use the stored values plus the action id.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.torronia.R;
import com.torronia.room.entities.Country;
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor stops anyone from creating an instance.
 */
public class ContactDetailFragmentDirections {
  private ContactDetailFragmentDirections() {
  }

  /**
   * Every edit-contact argument is required here. A null threadNumber or selectedContact fails at
   * once with IllegalArgumentException, not later when the Bundle is built.
   */
  @NonNull
  public static NavigateToEditContact navigateToEditContact(@NonNull String threadNumber,
      @NonNull ContactResponse selectedContact, boolean isSavedContact, int parentFragment) {
    return new NavigateToEditContact(threadNumber, selectedContact, isSavedContact, parentFragment);
  }

  /**
   * Takes no arguments because phone number and country are optional. Until a setter is called,
   * getArguments still writes a null entry for each of them.
   */
  @NonNull
  public static NavigateToAddContact navigateToAddContact() {
    return new NavigateToAddContact();
  }

  /**
   * The chat target needs only the recipient number, which is checked for null in the constructor.
   */
  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    return new NavigateToChat(recipientNumber);
  }

  public static class NavigateToEditContact implements NavDirections {
    /**
     * Raw map from argument name to value; the int and boolean values are stored boxed. Whether a
     * key is present matters: getArguments writes only present keys, and equals treats presence as
     * part of identity.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Checks for null before each put, so the two object-typed keys never hold null and the
     * required keys are all present once construction succeeds.
     */
    @SuppressWarnings("unchecked")
    private NavigateToEditContact(@NonNull String threadNumber,
        @NonNull ContactResponse selectedContact, boolean isSavedContact, int parentFragment) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedContact", selectedContact);
      // The boolean and int are autoboxed to Boolean and Integer here; the getters below unbox
      // them with casts.
      this.arguments.put("isSavedContact", isSavedContact);
      this.arguments.put("parentFragment", parentFragment);
    }

    /**
     * Replaces the stored value and returns this, so calls can be chained, e.g.
     * navigateToEditContact(t, c, false, 0).setThreadNumber("x").setParentFragment(2).
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToEditContact setThreadNumber(@NonNull String threadNumber) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToEditContact setSelectedContact(@NonNull ContactResponse selectedContact) {
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedContact", selectedContact);
      return this;
    }

    /**
     * No null check is needed because a primitive cannot be null; the value overwrites the one
     * stored by the constructor.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToEditContact setIsSavedContact(boolean isSavedContact) {
      this.arguments.put("isSavedContact", isSavedContact);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToEditContact setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    /**
     * Builds a fresh Bundle on each call, so setter calls made afterwards do not change a Bundle
     * that was already returned.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("threadNumber")) {
        String threadNumber = (String) arguments.get("threadNumber");
        __result.putString("threadNumber", threadNumber);
      }
      if (arguments.containsKey("selectedContact")) {
        ContactResponse selectedContact = (ContactResponse) arguments.get("selectedContact");
        // Picks the Bundle method from the declared type of ContactResponse: putParcelable if it
        // implements Parcelable, else putSerializable if it is Serializable. Otherwise
        // UnsupportedOperationException is thrown here, when the arguments are read, not at
        // construction. The null check never matters in this class, because the constructor and
        // setter reject null.
        if (Parcelable.class.isAssignableFrom(ContactResponse.class) || selectedContact == null) {
          __result.putParcelable("selectedContact", (Parcelable) Parcelable.class.cast(selectedContact));
        } else if (Serializable.class.isAssignableFrom(ContactResponse.class)) {
          __result.putSerializable("selectedContact", (Serializable) Serializable.class.cast(selectedContact));
        } else {
          throw new UnsupportedOperationException(ContactResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("isSavedContact")) {
        // The cast unboxes the Boolean stored by the constructor. The key is always present, so
        // this cannot meet null.
        boolean isSavedContact = (boolean) arguments.get("isSavedContact");
        __result.putBoolean("isSavedContact", isSavedContact);
      }
      if (arguments.containsKey("parentFragment")) {
        int parentFragment = (int) arguments.get("parentFragment");
        __result.putInt("parentFragment", parentFragment);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getThreadNumber() {
      return (String) arguments.get("threadNumber");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ContactResponse getSelectedContact() {
      return (ContactResponse) arguments.get("selectedContact");
    }

    @SuppressWarnings("unchecked")
    public boolean getIsSavedContact() {
      return (boolean) arguments.get("isSavedContact");
    }

    @SuppressWarnings("unchecked")
    public int getParentFragment() {
      return (int) arguments.get("parentFragment");
    }

    /**
     * Two requests are equal only if they have the same class, the same set of present keys, equal
     * values and the same action id.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToEditContact that = (NavigateToEditContact) object;
      if (arguments.containsKey("threadNumber") != that.arguments.containsKey("threadNumber")) {
        return false;
      }
      // Null-safe comparison: both null counts as equal. The constructor and setter keep the value
      // non-null, so in practice String.equals decides.
      if (getThreadNumber() != null ? !getThreadNumber().equals(that.getThreadNumber()) : that.getThreadNumber() != null) {
        return false;
      }
      if (arguments.containsKey("selectedContact") != that.arguments.containsKey("selectedContact")) {
        return false;
      }
      if (getSelectedContact() != null ? !getSelectedContact().equals(that.getSelectedContact()) : that.getSelectedContact() != null) {
        return false;
      }
      if (arguments.containsKey("isSavedContact") != that.arguments.containsKey("isSavedContact")) {
        return false;
      }
      // Compared with != because both sides are unboxed primitives.
      if (getIsSavedContact() != that.getIsSavedContact()) {
        return false;
      }
      if (arguments.containsKey("parentFragment") != that.arguments.containsKey("parentFragment")) {
        return false;
      }
      if (getParentFragment() != that.getParentFragment()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    /**
     * Combines the values in a fixed order by multiplying by 31 at each step, with int overflow
     * wrapping silently. With thread hash t, contact hash c, saved true, parent 3 and action id a,
     * the result is ((((31+t)*31+c)*31+1)*31+3)*31+a. It uses the same fields as equals, so equal
     * objects get equal hashes.
     */
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
      result = 31 * result + (getSelectedContact() != null ? getSelectedContact().hashCode() : 0);
      result = 31 * result + (getIsSavedContact() ? 1 : 0);
      result = 31 * result + getParentFragment();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToEditContact(actionId=" + getActionId() + "){"
          + "threadNumber=" + getThreadNumber()
          + ", selectedContact=" + getSelectedContact()
          + ", isSavedContact=" + getIsSavedContact()
          + ", parentFragment=" + getParentFragment()
          + "}";
    }

    @Override
    public int getActionId() {
      // The resource id of the navigation action that this request triggers; equals and hashCode
      // also use it.
      return R.id.navigate_to_edit_contact;
    }
  }

  /**
   * Request to open a chat, carrying one required string.
   */
  public static class NavigateToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToChat(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToChat setRecipientNumber(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes only the recipientNumber key, as a plain String.
      Bundle __result = new Bundle();
      if (arguments.containsKey("recipientNumber")) {
        String recipientNumber = (String) arguments.get("recipientNumber");
        __result.putString("recipientNumber", recipientNumber);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRecipientNumber() {
      return (String) arguments.get("recipientNumber");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToChat that = (NavigateToChat) object;
      if (arguments.containsKey("recipientNumber") != that.arguments.containsKey("recipientNumber")) {
        return false;
      }
      // Compares with null handling, although the constructor and setter keep the value non-null.
      if (getRecipientNumber() != null ? !getRecipientNumber().equals(that.getRecipientNumber()) : that.getRecipientNumber() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRecipientNumber() != null ? getRecipientNumber().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToChat(actionId=" + getActionId() + "){"
          + "recipientNumber=" + getRecipientNumber()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_chat;
    }
  }

  /**
   * Add-contact request whose two arguments are both optional and may be null.
   */
  public static class NavigateToAddContact implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToAddContact() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAddContact setPhoneNumber(@Nullable String phoneNumber) {
      // A null value is still stored, so the key becomes present. Equality then differs from a
      // request where the setter was never called.
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAddContact setCountry(@Nullable Country country) {
      this.arguments.put("country", country);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Both keys are always written. When a setter was never called the value is null, so the
      // receiver always finds the key.
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      } else {
        __result.putString("phoneNumber", null);
      }
      if (arguments.containsKey("country")) {
        Country country = (Country) arguments.get("country");
        // A null country short-circuits into putParcelable, which stores null under the key
        // without checking the type.
        if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
          __result.putParcelable("country", (Parcelable) Parcelable.class.cast(country));
        } else if (Serializable.class.isAssignableFrom(Country.class)) {
          __result.putSerializable("country", (Serializable) Serializable.class.cast(country));
        } else {
          throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset country is stored as a null Serializable. Either way the Bundle holds a null
        // under "country".
        __result.putSerializable("country", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Country getCountry() {
      return (Country) arguments.get("country");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      NavigateToAddContact that = (NavigateToAddContact) object;
      // Key presence is part of equality, so setPhoneNumber(null) and never calling setPhoneNumber
      // give unequal requests, even though both produce the same Bundle.
      if (arguments.containsKey("phoneNumber") != that.arguments.containsKey("phoneNumber")) {
        return false;
      }
      if (getPhoneNumber() != null ? !getPhoneNumber().equals(that.getPhoneNumber()) : that.getPhoneNumber() != null) {
        return false;
      }
      if (arguments.containsKey("country") != that.arguments.containsKey("country")) {
        return false;
      }
      if (getCountry() != null ? !getCountry().equals(that.getCountry()) : that.getCountry() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Presence is not hashed, only the values. Equal requests still hash the same, since
      // equality also requires equal values.
      result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToAddContact(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", country=" + getCountry()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_add_contact;
    }
  }
}
