/*
 * Carries the four arguments of the contact edit screen (a thread number, a ContactResponse, a
 * saved-contact flag and a parent fragment int) in one private map, and converts them to and from
 * Bundle and SavedStateHandle. Instances come only from fromBundle, fromSavedStateHandle or
 * Builder.build. Each of those paths either stores all four keys or throws, so every instance
 * holds all four. toBundle and toSavedStateHandle write the same keys that the from methods read.
 * A Builder works on its own copy of a map, so edits made through it never reach an args object
 * that is already built.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse;

import java.io.Serializable;
import java.util.HashMap;

public class EditContactFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Values are a String, a ContactResponse, a boxed Boolean and a
   * boxed Integer, so each getter casts, and the boolean and int getters also unbox.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Leaves the map empty. Only the two from methods use this constructor, and they fill every key
   * before returning.
   */
  @SuppressWarnings("unchecked")
  private EditContactFragmentArgs() {
  }

  /**
   * Copies the entries instead of keeping the caller's map, so a Builder that keeps changing its
   * own map after build does not alter this object.
   */
  @SuppressWarnings("unchecked")
  private EditContactFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EditContactFragmentArgs fromBundle(Bundle bundle) {
    EditContactFragmentArgs __result = new EditContactFragmentArgs();
    // Points the Bundle at this class's loader, so that unparcelling the contact can resolve app
    // classes such as ContactResponse.
    bundle.setClassLoader(EditContactFragmentArgs.class.getClassLoader());
    // Every argument is required: a missing key throws IllegalArgumentException instead of falling
    // back to a default.
    if (bundle.containsKey("threadNumber")) {
      String threadNumber;
      threadNumber = bundle.getString("threadNumber");
      // A key that is present but mapped to null is rejected too, so getThreadNumber never returns
      // null for an instance built here.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("threadNumber", threadNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"threadNumber\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("selectedContact")) {
      ContactResponse selectedContact;
      // Checked at run time on each call. When ContactResponse is Parcelable or Serializable, the
      // plain get reads either form; otherwise the call throws UnsupportedOperationException even
      // though the key exists.
      if (Parcelable.class.isAssignableFrom(ContactResponse.class) || Serializable.class.isAssignableFrom(ContactResponse.class)) {
        selectedContact = (ContactResponse) bundle.get("selectedContact");
      } else {
        throw new UnsupportedOperationException(ContactResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedContact", selectedContact);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedContact\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("isSavedContact")) {
      boolean isSavedContact;
      // Only presence is checked. Bundle.getBoolean returns false when the stored value is not a
      // boolean, so a wrongly typed entry reads as false.
      isSavedContact = bundle.getBoolean("isSavedContact");
      __result.arguments.put("isSavedContact", isSavedContact);
    } else {
      throw new IllegalArgumentException("Required argument \"isSavedContact\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("parentFragment")) {
      int parentFragment;
      // Likewise, getInt returns 0 for an entry that is not an int.
      parentFragment = bundle.getInt("parentFragment");
      __result.arguments.put("parentFragment", parentFragment);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFragment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static EditContactFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    EditContactFragmentArgs __result = new EditContactFragmentArgs();
    // Applies the same required-key and non-null rules as fromBundle, reading from a
    // SavedStateHandle instead.
    if (savedStateHandle.contains("threadNumber")) {
      String threadNumber;
      threadNumber = savedStateHandle.get("threadNumber");
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("threadNumber", threadNumber);
    } else {
      throw new IllegalArgumentException("Required argument \"threadNumber\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("selectedContact")) {
      ContactResponse selectedContact;
      // Unlike fromBundle, no Parcelable or Serializable check happens here; the stored object is
      // cast directly.
      selectedContact = (ContactResponse) savedStateHandle.get("selectedContact");
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedContact", selectedContact);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedContact\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("isSavedContact")) {
      boolean isSavedContact;
      isSavedContact = savedStateHandle.get("isSavedContact");
      __result.arguments.put("isSavedContact", isSavedContact);
    } else {
      throw new IllegalArgumentException("Required argument \"isSavedContact\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("parentFragment")) {
      int parentFragment;
      parentFragment = savedStateHandle.get("parentFragment");
      __result.arguments.put("parentFragment", parentFragment);
    } else {
      throw new IllegalArgumentException("Required argument \"parentFragment\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Non-null for every instance, since each construction path rejects a null thread number.
   */
  @SuppressWarnings("unchecked")
  public String getThreadNumber() {
    return (String) arguments.get("threadNumber");
  }

  @SuppressWarnings("unchecked")
  public ContactResponse getSelectedContact() {
    return (ContactResponse) arguments.get("selectedContact");
  }

  @SuppressWarnings("unchecked")
  public boolean getIsSavedContact() {
    // Unboxes the stored Boolean. Every construction path stores one under this key.
    return (boolean) arguments.get("isSavedContact");
  }

  @SuppressWarnings("unchecked")
  public int getParentFragment() {
    return (int) arguments.get("parentFragment");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // These containsKey checks pass for every instance built by the shown paths, because each
    // instance holds all four keys.
    if (arguments.containsKey("threadNumber")) {
      String threadNumber = (String) arguments.get("threadNumber");
      __result.putString("threadNumber", threadNumber);
    }
    if (arguments.containsKey("selectedContact")) {
      ContactResponse selectedContact = (ContactResponse) arguments.get("selectedContact");
      // Parcelable is tested first, so a type that implements both interfaces is written as
      // Parcelable. The null test would send a null contact down this branch, but no construction
      // path stores null.
      if (Parcelable.class.isAssignableFrom(ContactResponse.class) || selectedContact == null) {
        __result.putParcelable("selectedContact", (Parcelable) Parcelable.class.cast(selectedContact));
      } else if (Serializable.class.isAssignableFrom(ContactResponse.class)) {
        __result.putSerializable("selectedContact", (Serializable) Serializable.class.cast(selectedContact));
      } else {
        // Reached only if ContactResponse implements neither interface, the same condition
        // fromBundle rejects.
        throw new UnsupportedOperationException(ContactResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isSavedContact")) {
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
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but sets values on a new SavedStateHandle, which fromSavedStateHandle reads
    // back by the same keys.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("threadNumber")) {
      String threadNumber = (String) arguments.get("threadNumber");
      __result.set("threadNumber", threadNumber);
    }
    if (arguments.containsKey("selectedContact")) {
      ContactResponse selectedContact = (ContactResponse) arguments.get("selectedContact");
      // Makes the same Parcelable-first choice as toBundle; the cast only changes the static type
      // handed to set.
      if (Parcelable.class.isAssignableFrom(ContactResponse.class) || selectedContact == null) {
        __result.set("selectedContact", (Parcelable) Parcelable.class.cast(selectedContact));
      } else if (Serializable.class.isAssignableFrom(ContactResponse.class)) {
        __result.set("selectedContact", (Serializable) Serializable.class.cast(selectedContact));
      } else {
        throw new UnsupportedOperationException(ContactResponse.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("isSavedContact")) {
      boolean isSavedContact = (boolean) arguments.get("isSavedContact");
      __result.set("isSavedContact", isSavedContact);
    }
    if (arguments.containsKey("parentFragment")) {
      int parentFragment = (int) arguments.get("parentFragment");
      __result.set("parentFragment", parentFragment);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    // Comparing getClass makes an instance of a subclass unequal to an instance of this class.
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EditContactFragmentArgs that = (EditContactFragmentArgs) object;
    // For each argument, key presence must match before the values are compared, so two objects
    // are equal only when they hold the same keys with equal values.
    if (arguments.containsKey("threadNumber") != that.arguments.containsKey("threadNumber")) {
      return false;
    }
    if (getThreadNumber() != null ? !getThreadNumber().equals(that.getThreadNumber()) : that.getThreadNumber() != null) {
      return false;
    }
    if (arguments.containsKey("selectedContact") != that.arguments.containsKey("selectedContact")) {
      return false;
    }
    // Contact equality is whatever ContactResponse.equals defines.
    if (getSelectedContact() != null ? !getSelectedContact().equals(that.getSelectedContact()) : that.getSelectedContact() != null) {
      return false;
    }
    if (arguments.containsKey("isSavedContact") != that.arguments.containsKey("isSavedContact")) {
      return false;
    }
    if (getIsSavedContact() != that.getIsSavedContact()) {
      return false;
    }
    if (arguments.containsKey("parentFragment") != that.arguments.containsKey("parentFragment")) {
      return false;
    }
    if (getParentFragment() != that.getParentFragment()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same four values that equals compares. For example, with thread hash 2, contact
    // hash 3, flag true and parent 4: 31*1+2=33, 31*33+3=1026, 31*1026+1=31807, 31*31807+4=986021.
    // Large values wrap around silently in int arithmetic.
    int result = 1;
    result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
    result = 31 * result + (getSelectedContact() != null ? getSelectedContact().hashCode() : 0);
    result = 31 * result + (getIsSavedContact() ? 1 : 0);
    result = 31 * result + getParentFragment();
    return result;
  }

  @Override
  public String toString() {
    // The contact part of this text comes from ContactResponse.toString.
    return "EditContactFragmentArgs{"
        + "threadNumber=" + getThreadNumber()
        + ", selectedContact=" + getSelectedContact()
        + ", isSavedContact=" + getIsSavedContact()
        + ", parentFragment=" + getParentFragment()
        + "}";
  }

  /**
   * Starts either from an existing args object or from all four values, and lets callers replace
   * single values. Each build copies the current map into a new args object, so one Builder can
   * produce several independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(EditContactFragmentArgs original) {
      // Copies the entries, so setters on this Builder leave the original unchanged. The values
      // themselves, such as the ContactResponse, are shared references.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(String threadNumber, ContactResponse selectedContact,
        boolean isSavedContact, int parentFragment) {
      // If a null check throws, no Builder is returned, so the half-filled map is never seen.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedContact", selectedContact);
      this.arguments.put("isSavedContact", isSavedContact);
      this.arguments.put("parentFragment", parentFragment);
    }

    public EditContactFragmentArgs build() {
      // Hands the map to the private constructor, which copies it.
      EditContactFragmentArgs result = new EditContactFragmentArgs(arguments);
      return result;
    }

    @SuppressWarnings("unchecked")
    public Builder setThreadNumber(String threadNumber) {
      // Keeps the same non-null rule as the constructors, and returns this so that calls can be
      // chained.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setSelectedContact(ContactResponse selectedContact) {
      if (selectedContact == null) {
        throw new IllegalArgumentException("Argument \"selectedContact\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedContact", selectedContact);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setIsSavedContact(boolean isSavedContact) {
      // Primitive values need no null check.
      this.arguments.put("isSavedContact", isSavedContact);
      return this;
    }

    @SuppressWarnings("unchecked")
    public Builder setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    /**
     * Reads the values set so far. Both constructors fill all four keys, so the unboxing getters
     * below never meet a missing key.
     */
    @SuppressWarnings("unchecked")
    public String getThreadNumber() {
      return (String) arguments.get("threadNumber");
    }

    @SuppressWarnings("unchecked")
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
  }
}
