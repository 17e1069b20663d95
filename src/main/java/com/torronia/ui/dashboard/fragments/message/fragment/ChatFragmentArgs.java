/*
 * Carries the chat screen's recipientNumber in a map under the key "recipientNumber" and converts
 * it to and from a Bundle and a SavedStateHandle. fromBundle and fromSavedStateHandle read and
 * check the value, and toBundle and toSavedStateHandle write it back under the same key. Builder
 * either copies an existing instance or starts from a number, and build copies its map into a new
 * instance. equals and hashCode depend only on that one value.
 */
package com.torronia.ui.dashboard.fragments.message.fragment;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * The one argument, recipientNumber, is required and must be non-null. Every public path that
 * creates an instance either sets it or throws IllegalArgumentException.
 */
public class ChatFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; it only ever holds the "recipientNumber" key.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from the two factories or from Builder.build.
     */
    private ChatFragmentArgs() {
    }

    private ChatFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so changing the Builder after build does not alter an instance
        // already built.
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static ChatFragmentArgs fromBundle(Bundle bundle) {
        ChatFragmentArgs __result = new ChatFragmentArgs();
        // Lets the bundle unparcel values with this app's class loader before it is read.
        bundle.setClassLoader(ChatFragmentArgs.class.getClassLoader());
        // A missing key and a key present with a null value fail with different messages.
        if (bundle.containsKey("recipientNumber")) {
            String recipientNumber;
            recipientNumber = bundle.getString("recipientNumber");
            if (recipientNumber == null) {
                throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("recipientNumber", recipientNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"recipientNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public static ChatFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
        ChatFragmentArgs __result = new ChatFragmentArgs();
        if (savedStateHandle.contains("recipientNumber")) {
            String recipientNumber;
            recipientNumber = savedStateHandle.get("recipientNumber");
            if (recipientNumber == null) {
                throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("recipientNumber", recipientNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"recipientNumber\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public String getRecipientNumber() {
        // Returns null only if the key is absent, which no public path allows.
        return (String) arguments.get("recipientNumber");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is always set on instances from public paths, so the bundle always carries it.
        if (arguments.containsKey("recipientNumber")) {
            String recipientNumber = (String) arguments.get("recipientNumber");
            __result.putString("recipientNumber", recipientNumber);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("recipientNumber")) {
            String recipientNumber = (String) arguments.get("recipientNumber");
            __result.set("recipientNumber", recipientNumber);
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
        ChatFragmentArgs that = (ChatFragmentArgs) object;
        // Compares whether the key is present first, then compares the two values with null-safe
        // equals.
        if (arguments.containsKey("recipientNumber") != that.arguments.containsKey("recipientNumber")) {
            return false;
        }
        if (getRecipientNumber() != null ? !getRecipientNumber().equals(that.getRecipientNumber()) : that.getRecipientNumber() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Only the number counts: a null number gives 31, otherwise 31 plus the string's hash.
        result = 31 * result + (getRecipientNumber() != null ? getRecipientNumber().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ChatFragmentArgs{"
                + "recipientNumber=" + getRecipientNumber()
                + "}";
    }

    public static final class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the existing arguments, which can then be changed with
         * setRecipientNumber.
         */
        public Builder(ChatFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(String recipientNumber) {
            if (recipientNumber == null) {
                throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("recipientNumber", recipientNumber);
        }

        @SuppressWarnings("unchecked")
        public ChatFragmentArgs build() {
            // Each call copies the current map, so two builds give independent instances.
            ChatFragmentArgs result = new ChatFragmentArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")
        public Builder setRecipientNumber(String recipientNumber) {
            if (recipientNumber == null) {
                throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("recipientNumber", recipientNumber);
            return this;
        }

        @SuppressWarnings("unchecked")
        public String getRecipientNumber() {
            return (String) arguments.get("recipientNumber");
        }
    }
}
