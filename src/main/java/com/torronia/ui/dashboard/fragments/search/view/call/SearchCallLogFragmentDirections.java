/*
 * Builds the two navigation requests that leave the call-log search screen: one opens a chat and
 * one opens contact detail. Each static factory checks its string argument and returns a
 * NavDirections object that keeps its values in its own private map. A navigation controller reads
 * getActionId to find the action and getArguments to get a Bundle of those values. Setters change
 * the same instance and return it, so calls can be chained before the object is handed off. Two
 * requests are equal when their stored values and action id match.
 */
package com.torronia.ui.dashboard.fragments.search.view.call;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

public class SearchCallLogFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way to use this class.
   */
  private SearchCallLogFragmentDirections() {
  }

  /**
   * Checking happens in the private constructor, so a null recipientNumber throws
   * IllegalArgumentException at this call rather than later during navigation.
   */
  @NonNull
  public static NavigateToChat navigateToChat(@NonNull String recipientNumber) {
    return new NavigateToChat(recipientNumber);
  }

  @NonNull
  public static NavigateToContactDetail navigateToContactDetail(
      @NonNull String threadNumber, int parentFragment) {
    return new NavigateToContactDetail(threadNumber, parentFragment);
  }

  public static class NavigateToChat implements NavDirections {
    /**
     * Raw map from argument name to value, owned by this instance. Its key strings are the same
     * ones written into the Bundle.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToChat(@NonNull String recipientNumber) {
      if (recipientNumber == null) {
        throw new IllegalArgumentException("Argument \"recipientNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("recipientNumber", recipientNumber);
    }

    /**
     * Replaces the stored number on this same object and returns it, so anyone already holding the
     * reference sees the change. Null is refused exactly as in the constructor.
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
      // A new Bundle is filled on every call. Edits to a returned Bundle never reach the map, and
      // a later setter call shows up only in the next Bundle.
      Bundle __result = new Bundle();
      // The constructor puts this key and nothing removes it, so this branch always runs for
      // instances built through the factory.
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
      // With h the number's hash and a the action id, this gives 31 * (31 + h) + a, that is 961 +
      // 31h + a, and int overflow simply wraps.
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

  public static class NavigateToContactDetail implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * parentFragment is stored autoboxed as an Integer. getParentFragment and getArguments unbox
     * it with an (int) cast.
     */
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

    @NonNull
    public NavigateToContactDetail setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("threadNumber")) {
        String threadNumber = (String) arguments.get("threadNumber");
        __result.putString("threadNumber", threadNumber);
      }
      if (arguments.containsKey("parentFragment")) {
        // The constructor always stores this key, so the unboxing cast meets an Integer and not
        // null.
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
      // With h, p and a for the thread hash, the parent value and the action id, the result is
      // 29791 + 961h + 31p + a, wrapping on overflow.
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
}
