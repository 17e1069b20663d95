/*
 * Static factories for leaving the message list, either to the message search or to one chat. The
 * search action carries no arguments. The chat action keeps the recipient number in a map and
 * writes it into a Bundle in getArguments, which the navigation library hands to the destination
 * with the action id. equals and hashCode cover both the number and the action id.
 */
package com.torronia.ui.dashboard.fragments.message.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

/**
 * Navigation actions that leave the message list: the message search and a chat thread.
 */
public class MessageFragmentDirections {
  private MessageFragmentDirections() {
  }

  @NonNull
  public static NavDirections navigateToMessageSearch() {
    // ActionOnlyNavDirections gives an empty argument bundle for this action id.
    return new ActionOnlyNavDirections(R.id.navigate_to_message_search);
  }

  @NonNull
  public static ActionMessageFragmentToChatFragment actionMessageFragmentToChatFragment(
      @NonNull String recipientNumber) {
    // A null number fails in the constructor with IllegalArgumentException.
    return new ActionMessageFragmentToChatFragment(recipientNumber);
  }

  /**
   * The single key must match the name the chat destination reads (ChatFragmentArgs).
   */
  public static class ActionMessageFragmentToChatFragment implements NavDirections {
    /**
     * Raw map from argument name to value, holding only "recipientNumber".
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMessageFragmentToChatFragment(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionMessageFragmentToChatFragment setRecipientNumber(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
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
      // Fixed for every instance of this class, so two instances differ only by their number.
      return R.id.action_messageFragment_to_chatFragment;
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
      ActionMessageFragmentToChatFragment that = (ActionMessageFragmentToChatFragment) object;
      if (arguments.containsKey("recipientNumber") != that.arguments.containsKey("recipientNumber")) {
        return false;
      }
      if (getRecipientNumber() != null ? !getRecipientNumber().equals(that.getRecipientNumber()) : that.getRecipientNumber() != null) {
        return false;
      }
      // Checked as well as the number, although every instance of this class returns the same id.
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
      return "ActionMessageFragmentToChatFragment(actionId=" + getActionId() + "){"
          + "recipientNumber=" + getRecipientNumber()
          + "}";
    }
  }
}
