/*
 * Declares a single hook that receives a DashboardActivity for member injection.
 */
package com.torronia.ui.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
