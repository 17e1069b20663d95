/*
 * Builds the one navigation request offered by the message search screen, which opens a chat for a
 * recipient number. The factory rejects null and returns a NavDirections object that keeps the
 * number in a per-instance map. getActionId supplies the chat action and getArguments copies the
 * number into a fresh Bundle. Equality and hashing use the number and the action id.
 */
package com.torronia.ui.dashboard.fragments.search.view.message;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

public class SearchMessageFragmentDirections {
  private SearchMessageFragmentDirections() {
  }

  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    return new NavigateToChat(recipientNumber);
  }

  public static class NavigateToChat implements NavDirections {
    /**
     * Per-instance map whose single key is also the Bundle key.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToChat(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
    }

    /**
     * Mutates this instance and returns it, refusing null as the constructor does.
     */
    @NonNull
    public NavigateToChat setRecipientNumber(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // A new Bundle on every call, so later setter calls appear only in later Bundles. The key is
      // always present because the constructor stores it.
      Bundle __result = new Bundle();
      if (arguments.containsKey("recipientNumber")) {
        String recipientNumber = (String) arguments.get("recipientNumber");
        __result.putString("recipientNumber", recipientNumber);
      }
      return __result;
    }

    @NonNull
    public String getRecipientNumber() {
      return (String) arguments.get("recipientNumber");
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_chat;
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Gives 961 + 31h + a for number hash h and action id a; with h = 1 and a = 0 that is 992.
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
  }
}
