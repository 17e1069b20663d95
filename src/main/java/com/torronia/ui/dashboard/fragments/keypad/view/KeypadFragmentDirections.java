/*
 * Describes the move from the keypad screen to the add-contact screen as NavDirections carrying an
 * optional phone number and country. Callers obtain it from
 * actionKeypadFragmentToAddContactFragment and chain the setters. The navigation library then
 * reads getActionId and getArguments. Arguments sit in a map so equals can tell an unset value
 * from one set to null.
 */
package com.torronia.ui.dashboard.fragments.keypad.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.torronia.R;
import com.torronia.room.entities.Country;

import java.io.Serializable;
import java.util.HashMap;

public class KeypadFragmentDirections {
  private KeypadFragmentDirections() {
  }

  public static ActionKeypadFragmentToAddContactFragment actionKeypadFragmentToAddContactFragment() {
    return new ActionKeypadFragmentToAddContactFragment();
  }

  public static class ActionKeypadFragmentToAddContactFragment implements NavDirections {
    /**
     * Raw map keyed by argument name; a missing key means that setter was never called.
     */
    private final HashMap arguments = new HashMap();

    private ActionKeypadFragmentToAddContactFragment() {
    }

    public ActionKeypadFragmentToAddContactFragment setPhoneNumber(String phoneNumber) {
      this.arguments.put("phoneNumber", phoneNumber);
      return this;
    }

    public ActionKeypadFragmentToAddContactFragment setCountry(Country country) {
      this.arguments.put("country", country);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("phoneNumber")) {
        String phoneNumber = (String) arguments.get("phoneNumber");
        __result.putString("phoneNumber", phoneNumber);
      } else {
        // An unset phone number is written as a null string, so the bundle holds the key in both
        // branches.
        __result.putString("phoneNumber", null);
      }
      if (arguments.containsKey("country")) {
        Country country = (Country) arguments.get("country");
        // A null country takes the Parcelable branch whatever its type. Otherwise the type's
        // interfaces choose putParcelable or putSerializable, and a type with neither throws here,
        // not when the value is set.
        if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
          __result.putParcelable("country", Parcelable.class.cast(country));
        } else if (Serializable.class.isAssignableFrom(Country.class)) {
          __result.putSerializable("country", Serializable.class.cast(country));
        } else {
          throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // An unset country is written with putSerializable null, unlike a country set to null,
        // which goes through putParcelable. Both leave a null value under the key.
        __result.putSerializable("country", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    public String getPhoneNumber() {
      return (String) arguments.get("phoneNumber");
    }

    @SuppressWarnings("unchecked")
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
      ActionKeypadFragmentToAddContactFragment that = (ActionKeypadFragmentToAddContactFragment) object;
      // Key presence is compared before the values, so an unset argument and one set to null are
      // unequal even though both getters return null.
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
      int __result = 1;
      // The hash uses values only, so unset and null arguments collide. That stays consistent with
      // the stricter equals.
      __result = 31 * __result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
      __result = 31 * __result + (getCountry() != null ? getCountry().hashCode() : 0);
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionKeypadFragmentToAddContactFragment(actionId=" + getActionId() + "){"
          + "phoneNumber=" + getPhoneNumber()
          + ", country=" + getCountry()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_keypad_fragment_to_addContactFragment;
    }
  }
}
