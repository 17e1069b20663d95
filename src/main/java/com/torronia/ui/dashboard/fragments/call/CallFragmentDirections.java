/*
 * Builds the navigation requests the call screen hands to the Navigation component, each pairing
 * an action id from R.id with a Bundle of arguments. Two request types carry arguments: one holds
 * a thread number and a parent-fragment int, the other a recipient number. Each keeps its values
 * in a map keyed by the argument name, rejects a null string on entry, and copies the map into a
 * fresh Bundle whenever getArguments is called. The two search actions carry no arguments and are
 * plain ActionOnlyNavDirections. Equality and hashing cover argument values and action id, so two
 * requests built from the same values compare equal.
 */
package com.torronia.ui.dashboard.fragments.call;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

public class CallFragmentDirections {
  /**
   * The private constructor means the class is used only through its static methods.
   */
  private CallFragmentDirections() {
  }

  /**
   * The returned object can still be changed through its chaining setters before it is passed to a
   * NavController.
   */
  @NonNull
  public static ActionCallFragmentToContactDetailFragment actionCallFragmentToContactDetailFragment(
      @NonNull String threadNumber, int parentFragment) {
    return new ActionCallFragmentToContactDetailFragment(threadNumber, parentFragment);
  }

  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    return new NavigateToChat(recipientNumber);
  }

  /**
   * This action has no arguments, so only the id is wrapped.
   */
  @NonNull
  public static NavDirections navigateToVoicemailSearch() {
    return new ActionOnlyNavDirections(R.id.navigate_to_voicemail_search);
  }

  @NonNull
  public static NavDirections navigateToCallLogSearch() {
    return new ActionOnlyNavDirections(R.id.navigate_to_call_log_search);
  }

  public static class ActionCallFragmentToContactDetailFragment implements NavDirections {
    /**
     * The map is raw, so values are stored as Object and the int is boxed to Integer. Keys match
     * the Bundle keys written in getArguments.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionCallFragmentToContactDetailFragment(@NonNull String threadNumber,
        int parentFragment) {
      // @NonNull is only an annotation and does not stop a null at run time, so this check throws
      // before anything is stored.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      // The constructor always stores both keys, so the getters below never unbox a missing value.
      this.arguments.put("parentFragment", parentFragment);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCallFragmentToContactDetailFragment setThreadNumber(@NonNull String threadNumber) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCallFragmentToContactDetailFragment setParentFragment(int parentFragment) {
      // Setters return this for chaining, e.g. actionCallFragmentToContactDetailFragment("555",
      // 1).setParentFragment(2) sends parentFragment 2.
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so changes to the returned Bundle never reach this
      // object's map. Each key is copied only if present.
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

    @Override
    @IdRes
    public int getActionId() {
      return R.id.action_call_fragment_to_contactDetailFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getThreadNumber() {
      return (String) arguments.get("threadNumber");
    }

    @SuppressWarnings("unchecked")
    public int getParentFragment() {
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
      ActionCallFragmentToContactDetailFragment that = (ActionCallFragmentToContactDetailFragment) object;
      // A key's presence is compared before its value, so an absent key and a stored null are not
      // treated as equal.
      if (arguments.containsKey("threadNumber") != that.arguments.containsKey("threadNumber")) {
        return false;
      }
      // The comparison is null-safe: two nulls match, and one null against a string does not.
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
      // Fields are combined with the usual multiply-by-31 scheme. For example, with threadNumber
      // null and parentFragment 2, result goes 1, then 31, then 963, then 29853 plus the action
      // id.
      result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
      result = 31 * result + getParentFragment();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The string shows the action id and both arguments, which helps when logging navigation.
      return "ActionCallFragmentToContactDetailFragment(actionId=" + getActionId() + "){"
          + "threadNumber=" + getThreadNumber()
          + ", parentFragment=" + getParentFragment()
          + "}";
    }
  }

  public static class NavigateToChat implements NavDirections {
    /**
     * Only recipientNumber is stored here, and the constructor always stores it.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToChat(@NonNull String recipientNumber) {
      // This fails fast on null for the same reason as the check in the other request type.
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

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Each call yields a fresh Bundle, so editing it does not affect this object.
      Bundle __result = new Bundle();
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
      // Strings are compared with equals, with null handled on either side.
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
      // For a recipient hash h, the result is 31 * (31 + h) + actionId.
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
