/*
 * Declares the typed view fields of the dashboard layout and the factory methods that create them
 * through the data-binding runtime rather than by direct lookup. inflate goes through
 * ViewDataBinding.inflateInternal, and bind goes through the mapper, which checks the root tag and
 * constructs ActivityDashboardBindingImpl. That subclass resolves the views and passes them to the
 * protected constructor.
 */
package com.torronia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torronia.R;

/**
 * Data binding of activity_dashboard: the selected-number banner, the NavHostFragment container and
 * the bottom navigation bar. The layout declares no variables; ActivityDashboardBindingImpl is the
 * instance DataBindingUtil creates for it.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNav;

  @NonNull
  public final LinearLayout containerSelectedNumber;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  @NonNull
  public final ImageView ivNoInternet;

  @NonNull
  public final LinearLayout layoutSelectedNumber;

  @NonNull
  public final TextView txtSelectedNumber;

  /**
   * _localFieldCount is the number of observable fields the binding tracks;
   * ActivityDashboardBindingImpl passes 0.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNav, LinearLayout containerSelectedNumber,
      FragmentContainerView fragmentContainerView, ImageView ivNoInternet,
      LinearLayout layoutSelectedNumber, TextView txtSelectedNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.containerSelectedNumber = containerSelectedNumber;
    this.fragmentContainerView = fragmentContainerView;
    this.ivNoInternet = ivNoInternet;
    this.layoutSelectedNumber = layoutSelectedNumber;
    this.txtSelectedNumber = txtSelectedNumber;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which stays null unless DataBindingUtil.setDefaultComponent was
    // called; this layout needs none.
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater,
        R.layout.activity_dashboard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDashboardBinding bind(@NonNull View view) {
    // The view must carry the tag "layout/activity_dashboard_0": the mapper throws a
    // RuntimeException when the view has no tag and an IllegalArgumentException when the tag
    // differs.
    return (ActivityDashboardBinding) bind(DataBindingUtil.getDefaultComponent(), view,
        R.layout.activity_dashboard);
  }
}
