/*
 * Builds the two navigation requests offered by the contact search screen. One opens contact
 * detail for a thread number with an int parentFragment value, and the other opens a chat with a
 * recipient number. The factories reject a null string and return a NavDirections object that
 * keeps its values in its own map. getActionId names the navigation action and getArguments copies
 * the values into a Bundle. Setters mutate and return the same instance for chaining, and two
 * requests are equal when their stored values and action id match.
 */
package com.torronia.ui.dashboard.fragments.search.view.contact;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

public class SearchContactFragmentDirections {
  /**
   * Private, so the class is used only through its static factories.
   */
  private SearchContactFragmentDirections() {
  }

  /**
   * Checking happens in the private constructor, so a null threadNumber throws
   * IllegalArgumentException at this call. parentFragment accepts any int, including zero and
   * negative values.
   */
  @NonNull
  public static NavigateToContactDetail navigateToContactDetail(@NonNull String threadNumber,
      int parentFragment) {
    return new NavigateToContactDetail(threadNumber, parentFragment);
  }

  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    return new NavigateToChat(recipientNumber);
  }

  public static class NavigateToContactDetail implements NavDirections {
    /**
     * Holds threadNumber as a String and parentFragment as a boxed Integer, under the same key
     * names later written to the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToContactDetail(@NonNull String threadNumber, int parentFragment) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      this.arguments.put("parentFragment", parentFragment);
    }

    @NonNull
    public NavigateToContactDetail setThreadNumber(@NonNull String threadNumber) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    /**
     * Overwrites the stored value on this instance and returns it. There is no range check, so any
     * int is kept as is.
     */
    @NonNull
    public NavigateToContactDetail setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Filled fresh from the map on each call, so the Bundle reflects the latest setter calls and
      // changes to it do not flow back.
      Bundle __result = new Bundle();
      if (arguments.containsKey("threadNumber")) {
        String threadNumber = (String) arguments.get("threadNumber");
        __result.putString("threadNumber", threadNumber);
      }
      // Always taken, because the constructor stores this key; the (int) cast unboxes the Integer
      // put there.
      if (arguments.containsKey("parentFragment")) {
        int parentFragment = (int) arguments.get("parentFragment");
        __result.putInt("parentFragment", parentFragment);
      }
      return __result;
    }

    @NonNull
    public String getThreadNumber() {
      return (String) arguments.get("threadNumber");
    }

    public int getParentFragment() {
      return (int) arguments.get("parentFragment");
    }

    @Override
    public int getActionId() {
      return R.id.navigate_to_contact_detail;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      NavigateToContactDetail that = (NavigateToContactDetail) object;
      if (arguments.containsKey("threadNumber") != that.arguments.containsKey("threadNumber")) {
        return false;
      }
      if (getThreadNumber() != null ? !getThreadNumber().equals(that.getThreadNumber()) : that.getThreadNumber() != null) {
        return false;
      }
      if (arguments.containsKey("parentFragment") != that.arguments.containsKey("parentFragment")) {
        return false;
      }
      // Compared as plain ints. The presence checks before it never differ for factory-built
      // objects, because both keys are always set.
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
      // For thread hash h, parent value p and action id a, this gives 29791 + 961h + 31p + a,
      // wrapping on int overflow. For example, h = 0, p = 1 and a = 0 give 29822.
      int result = 1;
      result = 31 * result + (getThreadNumber() != null ? getThreadNumber().hashCode() : 0);
      result = 31 * result + getParentFragment();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "NavigateToContactDetail(actionId=" + getActionId() + "){"
          + "threadNumber=" + getThreadNumber()
          + ", parentFragment=" + getParentFragment()
          + "}";
    }
  }

  public static class NavigateToChat implements NavDirections {
    private final HashMap arguments = new HashMap();

    private NavigateToChat(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
    }

    /**
     * Refuses null just as the constructor does, then overwrites the number on this same instance
     * and returns it.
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
      // A new Bundle per call. The key is always present because the constructor stores it and
      // nothing removes it.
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
