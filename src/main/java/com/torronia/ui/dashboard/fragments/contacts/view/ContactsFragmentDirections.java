/*
 * Builds navigation requests that leave the contacts list: to the contact detail screen with a
 * thread number and an int parentFragment, to the add-contact screen with an optional phone number
 * and country, and to contact search with no arguments. The first two are NavDirections objects
 * that hold their arguments in a HashMap and turn them into a Bundle only when getArguments is
 * called. The search target uses the library's ActionOnlyNavDirections, which carries just an
 * action id.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;
import com.torronia.room.entities.Country;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only static factories; the private constructor prevents creating an instance.
 */
public class ContactsFragmentDirections {
  private ContactsFragmentDirections() {
  }

  /**
   * Both detail arguments are required. A null threadNumber throws IllegalArgumentException
   * straight away, in the constructor.
   */
  @NonNull
  public static ActionContactsFragmentToContactDetailFragment actionContactsFragmentToContactDetailFragment(
      @NonNull String threadNumber, int parentFragment) {
    return new ActionContactsFragmentToContactDetailFragment(threadNumber, parentFragment);
  }

  @NonNull
  public static NavigateToAddContact navigateToAddContact() {
    return new NavigateToAddContact();
  }

  /**
   * No argument object is needed, so ActionOnlyNavDirections supplies an empty Bundle and compares
   * by action id alone.
   */
  @NonNull
  public static NavDirections navigateToContactSearch() {
    return new ActionOnlyNavDirections(R.id.navigate_to_contact_search);
  }

  /**
   * Has the same keys and action id as the add-contact request in ContactDetailFragmentDirections.
   * Because equals compares getClass, an instance of one never equals an instance of the other.
   */
  public static class NavigateToAddContact implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToAddContact() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public NavigateToAddContact setPhoneNumber(@Nullable String phoneNumber) {
      // Stores null too, which still marks the key as present for equals.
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
      Bundle __result = new Bundle();
      // An unset phone number is written as null, so the Bundle always contains the key.
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      } else {
        __result.putString("phoneNumber", null);
      }
      if (arguments.containsKey("country")) {
        Country country = (Country) arguments.get("country");
        // Picks putParcelable or putSerializable from Country's declared type. A null value takes
        // the Parcelable branch through short-circuit, and a type that is neither throws
        // UnsupportedOperationException here.
        if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
          __result.putParcelable("country", (Parcelable) Parcelable.class.cast(country));
        } else if (Serializable.class.isAssignableFrom(Country.class)) {
          __result.putSerializable("country", (Serializable) Serializable.class.cast(country));
        } else {
          throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset country still puts the key, with a null value.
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
      // Presence is compared before values, so an explicit null and a never-set value are unequal.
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
      // Hashes only the values and the action id, which stays consistent with equals because equal
      // objects have equal values.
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

  /**
   * Request for the contact detail screen, carrying a required thread number and an int
   * parentFragment.
   */
  public static class ActionContactsFragmentToContactDetailFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionContactsFragmentToContactDetailFragment(@NonNull String threadNumber,
        int parentFragment) {
      // The null check runs before the put, so the map never holds a null threadNumber.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      // The int is autoboxed into an Integer; getParentFragment unboxes it with a cast.
      this.arguments.put("parentFragment", parentFragment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionContactsFragmentToContactDetailFragment setThreadNumber(
        @NonNull String threadNumber) {
      // The setter repeats the constructor's null check, so the non-null rule holds after every
      // change.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionContactsFragmentToContactDetailFragment setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Writes threadNumber as a String and parentFragment as an int. Both keys are always
      // present, because the constructor stores them.
      Bundle __result = new Bundle();
      if (arguments.containsKey("threadNumber")) {
        String threadNumber = (String) arguments.get("threadNumber");
        __result.putString("threadNumber", threadNumber);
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
    public int getParentFragment() {
      // Unboxing cannot meet null, because the constructor always stores this key.
      return (int) arguments.get("parentFragment");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      // Equal only with the same class, the same present keys, equal values and the same action
      // id.
      ActionContactsFragmentToContactDetailFragment that = (ActionContactsFragmentToContactDetailFragment) object;
      if (arguments.containsKey("threadNumber") != that.arguments.containsKey("threadNumber")) {
        return false;
      }
      if (getThreadNumber() != null ? !getThreadNumber().equals(that.getThreadNumber()) : that.getThreadNumber() != null) {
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

    @Override
    public int hashCode() {
      int result = 1;
      // For thread hash t, parent p and action id a this gives ((31+t)*31+p)*31+a, wrapping on int
      // overflow.
      result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
      result = 31 * result + getParentFragment();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionContactsFragmentToContactDetailFragment(actionId=" + getActionId() + "){"
          + "threadNumber=" + getThreadNumber()
          + ", parentFragment=" + getParentFragment()
          + "}";
    }

    @Override
    public int getActionId() {
      // The action id shared by equals, hashCode and toString; the navigation component uses it to
      // find the destination.
      return R.id.action_contacts_fragment_to_contactDetailFragment;
    }
  }
}
