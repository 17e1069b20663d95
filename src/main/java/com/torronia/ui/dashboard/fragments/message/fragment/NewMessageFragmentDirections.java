/*
 * Builds the NavDirections that open a chat from the new-message screen under the action
 * R.id.navigate_to_chat. NavigateToChat stores the recipient number in a map under
 * "recipientNumber", the key ChatFragmentArgs reads, and getArguments copies it into a Bundle.
 * Null numbers are rejected both in the constructor and in setRecipientNumber.
 */
package com.torronia.ui.dashboard.fragments.message.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

/**
 * Holds only the chat action factory for the new message screen; it is not instantiable.
 */
public class NewMessageFragmentDirections {
  private NewMessageFragmentDirections() {
  }

  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    // A null number throws IllegalArgumentException here, before any navigation.
    return new NavigateToChat(recipientNumber);
  }

  public static class NavigateToChat implements NavDirections {
    /**
     * Raw map from argument name to value, holding only "recipientNumber".
     */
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
      // Replaces the stored number and returns the same instance, so calls can be chained.
      this.arguments.put("recipientNumber", recipientNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always sets the key, so the bundle always carries the number.
      if (arguments.containsKey("recipientNumber")) {
        String recipientNumber = (String) arguments.get("recipientNumber");
        __result.putString("recipientNumber", recipientNumber);
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      return R.id.navigate_to_chat;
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
      if (getRecipientNumber() != null ? !getRecipientNumber().equals(that.getRecipientNumber()) : that.getRecipientNumber() != null) {
        return false;
      }
      // The id is a constant for this class, so in practice equality rests on the number.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRecipientNumber() != null ? getRecipientNumber().hashCode() : 0);
      // For number hash h and action id a, this gives 31 * (31 + h) + a.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToChat(actionId=" + getActionId() + "){"
          + "recipientNumber=" + getRecipientNumber()
          + "}";
    }
  }
}
