/*
 * Carries two required navigation arguments, a non-null threadNumber string and an int
 * parentFragment, in one map keyed by argument name. fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when either key is missing or threadNumber is null. The Builder needs
 * both values in its two-argument constructor and copies both keys in its copy constructor, so
 * every instance holds both keys. toBundle and toSavedStateHandle write out only the keys present
 * in the map.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ContactDetailFragmentArgs implements NavArgs {
    /**
     * Untyped map from argument name to value; parentFragment is stored boxed as an Integer and
     * unboxed by the getters.
     */
    private final HashMap arguments = new HashMap();

    private ContactDetailFragmentArgs() {
    }

    private ContactDetailFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ContactDetailFragmentArgs fromBundle(Bundle bundle) {
        ContactDetailFragmentArgs __result = new ContactDetailFragmentArgs();
        bundle.setClassLoader(ContactDetailFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("threadNumber")) {
            String threadNumber;
            threadNumber = bundle.getString("threadNumber");
            // getString returns null both when the key maps to null and when its value is not a
            // String, so both cases are rejected here.
            if (threadNumber == null) {
                throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("threadNumber", threadNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"threadNumber\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("parentFragment")) {
            int parentFragment;
            // getInt returns 0 when the stored value is not an int, so a wrongly typed
            // parentFragment reads as 0 instead of failing.
            parentFragment = bundle.getInt("parentFragment");
            __result.arguments.put("parentFragment", parentFragment);
        } else {
            throw new IllegalArgumentException("Required argument \"parentFragment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ContactDetailFragmentArgs fromSavedStateHandle(
            SavedStateHandle savedStateHandle) {
        ContactDetailFragmentArgs __result = new ContactDetailFragmentArgs();
        if (savedStateHandle.contains("threadNumber")) {
            String threadNumber;
            threadNumber = savedStateHandle.get("threadNumber");
            // Keeps the same non-null rule as fromBundle, so an instance can be restored from
            // either source with the same guarantees.
            if (threadNumber == null) {
                throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("threadNumber", threadNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"threadNumber\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("parentFragment")) {
            int parentFragment;
            // Assigning the result to an int unboxes it, which throws NullPointerException if the
            // key holds null and ClassCastException if it holds another type.
            parentFragment = savedStateHandle.get("parentFragment");
            __result.arguments.put("parentFragment", parentFragment);
        } else {
            throw new IllegalArgumentException("Required argument \"parentFragment\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getThreadNumber() {
        return (String) arguments.get("threadNumber");
    }

    @SuppressWarnings("unchecked")
    public int getParentFragment() {
        // Unboxes the stored Integer, which every construction path puts in the map.
        return (int) arguments.get("parentFragment");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only keys present in the map, so the Bundle has exactly the keys that fromBundle
        // requires and can read back.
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
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("threadNumber")) {
            String threadNumber = (String) arguments.get("threadNumber");
            __result.set("threadNumber", threadNumber);
        }
        // Stores the int boxed, which is the form fromSavedStateHandle unboxes when it reads the
        // handle back.
        if (arguments.containsKey("parentFragment")) {
            int parentFragment = (int) arguments.get("parentFragment");
            __result.set("parentFragment", parentFragment);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ContactDetailFragmentArgs that = (ContactDetailFragmentArgs) object;
        // Checks presence and then value for each key: threadNumber by equals and parentFragment
        // by int comparison.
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
        return true;
    }

    @Override
    public int hashCode() {
        // Folds threadNumber's hash and then parentFragment into the result with a multiplier of
        // 31; for threadNumber "a", whose hash is 97, and parentFragment 2, that gives 31 * 1 + 97
        // = 128 and then 31 * 128 + 2 = 3970.
        int result = 1;
        result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
        result = 31 * result + getParentFragment();
        return result;
    }

    @Override
    public String toString() {
        return "ContactDetailFragmentArgs{"
                + "threadNumber=" + getThreadNumber()
                + ", parentFragment=" + getParentFragment()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies the original's entries, which include both required keys, so a copy can be built
         * without further setters.
         */
        public Builder(ContactDetailFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Takes both required values up front so every built instance has both keys; a null
         * threadNumber is rejected here, as it is in setThreadNumber.
         */
        public Builder(String threadNumber, int parentFragment) {
            if (threadNumber == null) {
                throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("threadNumber", threadNumber);
            this.arguments.put("parentFragment", parentFragment);
        }

        @SuppressWarnings("unchecked")
        public ContactDetailFragmentArgs build() {
            // The constructor copies the map, so building again after further setter calls leaves
            // earlier results unchanged.
            ContactDetailFragmentArgs result = new ContactDetailFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setThreadNumber(String threadNumber) {
            if (threadNumber == null) {
                throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("threadNumber", threadNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        public Builder setParentFragment(int parentFragment) {
            // Any int is accepted, including 0 and negative values; no range is enforced.
            this.arguments.put("parentFragment", parentFragment);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getThreadNumber() {
            return (String) arguments.get("threadNumber");
        }

        @SuppressWarnings("unchecked")
        public int getParentFragment() {
            // Unboxes the Integer that both Builder constructors always put in the map.
            return (int) arguments.get("parentFragment");
        }
    }
}
