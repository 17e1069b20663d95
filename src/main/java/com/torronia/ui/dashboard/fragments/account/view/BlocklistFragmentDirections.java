/*
 * Builds navigation actions that leave the blocklist screen. One, without arguments, opens the
 * add-to-blocklist destination; the other is typed and carries a thread number and a parent
 * fragment id to the contact detail destination. NavigateToContactDetail keeps its values in a raw
 * HashMap. getArguments copies them into a Bundle under the same keys, and the setters return this
 * so calls can be chained.
 */
package com.torronia.ui.dashboard.fragments.account.view;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.torronia.R;

import java.util.HashMap;

public class BlocklistFragmentDirections {
  private BlocklistFragmentDirections() {
  }

  public static NavDirections navigateToAddToBlocklist() {
    return new ActionOnlyNavDirections(R.id.navigate_to_add_to_blocklist);
  }

  public static NavigateToContactDetail navigateToContactDetail(String threadNumber,
      int parentFragment) {
    return new NavigateToContactDetail(threadNumber, parentFragment);
  }

  public static class NavigateToContactDetail implements NavDirections {
    /**
     * Keys double as the Bundle keys in getArguments; threadNumber holds a String and
     * parentFragment a boxed Integer.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToContactDetail(String threadNumber, int parentFragment) {
      // Null is rejected here and in the setter, so getThreadNumber never returns null after
      // construction.
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      // The int is autoboxed, and both keys are present from construction on because nothing
      // removes them.
      this.arguments.put("parentFragment", parentFragment);
    }

    public NavigateToContactDetail setThreadNumber(String threadNumber) {
      if (threadNumber == null) {
        throw new IllegalArgumentException("Argument \"threadNumber\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("threadNumber", threadNumber);
      return this;
    }

    public NavigateToContactDetail setParentFragment(int parentFragment) {
      this.arguments.put("parentFragment", parentFragment);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      // Each key is copied only if it is present, and both always are, so the Bundle carries both
      // values.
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
    public int getActionId() {
      return R.id.navigate_to_contact_detail;
    }

    @SuppressWarnings("unchecked")
    public String getThreadNumber() {
      return (String) arguments.get("threadNumber");
    }

    @SuppressWarnings("unchecked")
    public int getParentFragment() {
      // The constructor always stores this key, so the cast unboxes an Integer and never meets
      // null.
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
      NavigateToContactDetail that = (NavigateToContactDetail) object;
      // Presence checks run before the value checks; since both keys are always set, equality
      // comes down to thread number, parent id and action id.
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
      // Worked example: a thread number hashing to 7 with parentFragment 2 gives 31*1+7=38, then
      // 31*38+2=1180, then 31*1180 plus the action id.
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
