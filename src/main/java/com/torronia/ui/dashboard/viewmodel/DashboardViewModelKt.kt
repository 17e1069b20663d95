/*
 * Only holds the log tag constant for the dashboard view model.
 */
package com.torronia.ui.dashboard.viewmodel

private const val TAG = "DashboardViewModel"
