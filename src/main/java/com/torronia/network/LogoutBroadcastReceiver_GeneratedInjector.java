package com.torronia.network;

/**
 * Entry point on the singleton component through which a LogoutBroadcastReceiver is injected.
 */
public interface LogoutBroadcastReceiver_GeneratedInjector {
  void injectLogoutBroadcastReceiver(LogoutBroadcastReceiver logoutBroadcastReceiver);
}
