/*
 * Carries two optional navigation arguments, a phoneNumber string and a Country, in one map keyed
 * by argument name. fromBundle and fromSavedStateHandle read them in and store null for any key
 * that is absent, so every instance they return has both keys present. toBundle and
 * toSavedStateHandle write both keys back out under the same names. The Builder fills a map of its
 * own and copies it into a new instance on build, and there an unset key stays absent, which
 * affects equals.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.torronia.room.entities.Country;

import java.io.Serializable;
import java.util.HashMap;

public class AddContactFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value; the getters cast on read, and a key mapped to null
     * counts as present for the containsKey checks in toBundle and equals.
     */
    private final HashMap arguments = new HashMap();

    private AddContactFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later changes to the Builder's map do
     * not reach it.
     */
    private AddContactFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static AddContactFragmentArgs fromBundle(Bundle bundle) {
        AddContactFragmentArgs __result = new AddContactFragmentArgs();
        // Lets the Bundle find the Country class when it rebuilds that object from its stored
        // form.
        bundle.setClassLoader(AddContactFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("phoneNumber")) {
            String phoneNumber;
            phoneNumber = bundle.getString("phoneNumber");
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            // A missing phoneNumber is recorded as null, so the key is still present and
            // getPhoneNumber returns null.
            __result.arguments.put("phoneNumber", null);
        }
        if (bundle.containsKey("country")) {
            Country country;
            // The test is on the class, not on the value, so for a given Country type it either
            // always passes or always throws; the value from bundle.get is then cast to Country,
            // which throws if another type was stored.
            if (Parcelable.class.isAssignableFrom(Country.class) || Serializable.class.isAssignableFrom(Country.class)) {
                country = (Country) bundle.get("country");
            } else {
                throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            __result.arguments.put("country", country);
        } else {
            __result.arguments.put("country", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static AddContactFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        AddContactFragmentArgs __result = new AddContactFragmentArgs();
        // Reads the stored objects directly, without the class loader or the
        // Parcelable/Serializable test that fromBundle applies.
        if (savedStateHandle.contains("phoneNumber")) {
            String phoneNumber;
            phoneNumber = savedStateHandle.get("phoneNumber");
            __result.arguments.put("phoneNumber", phoneNumber);
        } else {
            __result.arguments.put("phoneNumber", null);
        }
        if (savedStateHandle.contains("country")) {
            Country country;
            country = savedStateHandle.get("country");
            __result.arguments.put("country", country);
        } else {
            __result.arguments.put("country", null);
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

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // An absent key is still written as null, so the Bundle always holds both keys and reads
        // back through fromBundle with both present.
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.putString("phoneNumber", phoneNumber);
        } else {
            __result.putString("phoneNumber", null);
        }
        if (arguments.containsKey("country")) {
            Country country = (Country) arguments.get("country");
            // The null check sends a null country through putParcelable, since null casts to any
            // type; a non-null value takes the Parcelable path when Country implements Parcelable
            // and the Serializable path otherwise.
            if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
                __result.putParcelable("country", (Parcelable) Parcelable.class.cast(country));
            } else if (Serializable.class.isAssignableFrom(Country.class)) {
                __result.putSerializable("country", (Serializable) Serializable.class.cast(country));
            } else {
                throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Writing null still creates the key, which keeps the output the same shape as when
            // country was set to null.
            __result.putSerializable("country", null);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Follows toBundle key for key, so a handle built here reads back through
        // fromSavedStateHandle with both keys present.
        if (arguments.containsKey("phoneNumber")) {
            String phoneNumber = (String) arguments.get("phoneNumber");
            __result.set("phoneNumber", phoneNumber);
        } else {
            __result.set("phoneNumber", (String) null);
        }
        if (arguments.containsKey("country")) {
            Country country = (Country) arguments.get("country");
            if (Parcelable.class.isAssignableFrom(Country.class) || country == null) {
                __result.set("country", (Parcelable) Parcelable.class.cast(country));
            } else if (Serializable.class.isAssignableFrom(Country.class)) {
                __result.set("country", (Serializable) Serializable.class.cast(country));
            } else {
                throw new UnsupportedOperationException(Country.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            __result.set("country", (Serializable) null);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only when each key is present in both or absent in both and the values match, with
        // null matching null; so a Builder-made instance that never set country differs from one
        // read from a Bundle where country is null.
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        AddContactFragmentArgs that = (AddContactFragmentArgs) object;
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
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two values with a multiplier of 31 and counts null as 0, so with both null
        // the result is 31 * (31 * 1 + 0) + 0 = 961; key presence is ignored, so objects that
        // differ only in presence share a hash, which equals allows.
        int result = 1;
        result = 31 * result + (getPhoneNumber() != null ? getPhoneNumber().hashCode() : 0);
        result = 31 * result + (getCountry() != null ? getCountry().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AddContactFragmentArgs{"
                + "phoneNumber=" + getPhoneNumber()
                + ", country=" + getCountry()
                + "}";
    }

    /**
     * Collects arguments before build; the no-argument form starts empty, so keys that are never
     * set stay absent rather than null.
     */
    public static final class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        public Builder(AddContactFragmentArgs original) {
            // Copies the original's entries, so edits made through this Builder leave the original
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public AddContactFragmentArgs build() {
            // The constructor copies the map, so this Builder can keep being changed and built
            // again without altering instances it already returned.
            AddContactFragmentArgs result = new AddContactFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setPhoneNumber(String phoneNumber) {
            this.arguments.put("phoneNumber", phoneNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setCountry(Country country) {
            this.arguments.put("country", country);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getPhoneNumber() {
            // Returns null both for a key set to null and for a key that was never set.
            return (String) arguments.get("phoneNumber");
        }

        @SuppressWarnings("unchecked")
        public Country getCountry() {
            return (Country) arguments.get("country");
        }
    }
}
