/*
 * Resolves the dashboard views by index and keeps the dirty-flag state the data-binding runtime
 * polls. The public constructor has mapBindings walk the root once into a seven-slot array, and
 * the private constructor casts each slot to the field types the parent class declares. Dirty
 * flags start set; invalidateAll resets them to one bit and schedules a rebind, and
 * executeBindings clears them without updating any view.
 */
package com.torronia.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torronia.R;

/**
 * The concrete binding of activity_dashboard. There are no variables or expressions, so
 * executeBindings has nothing to apply; the views are found once by mapBindings.
 */
public class ActivityDashboardBindingImpl extends ActivityDashboardBinding {
  /**
   * Null tells mapBindings there are no included layouts to bind.
   */
  @Nullable
  private static final IncludedLayouts sIncludes = null;

  // Index 0 is the tagged root; the rest are the views with ids, in field order.
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bottom_nav, 1);
    sViewsWithIds.put(R.id.container_selected_number, 2);
    sViewsWithIds.put(R.id.fragmentContainerView, 3);
    sViewsWithIds.put(R.id.iv_no_internet, 4);
    sViewsWithIds.put(R.id.layoutSelectedNumber, 5);
    sViewsWithIds.put(R.id.txtSelectedNumber, 6);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set, so hasPendingBindings reports true from construction until executeBindings
   * first runs.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityDashboardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The 7 is one slot for the root plus the six ids registered above, so indices 0 to 6 exist
    // when the casts run.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityDashboardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (BottomNavigationView) bindings[1],
        (LinearLayout) bindings[2], (FragmentContainerView) bindings[3], (ImageView) bindings[4],
        (LinearLayout) bindings[5], (TextView) bindings[6]);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The "layout/activity_dashboard_0" tag only identifies the layout; it is cleared once bound.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so the runtime can find it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
