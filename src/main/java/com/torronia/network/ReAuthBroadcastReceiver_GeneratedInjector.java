package com.torronia.network;

/**
 * Entry point on the singleton component that fills a ReAuthBroadcastReceiver's injected fields.
 */
public interface ReAuthBroadcastReceiver_GeneratedInjector {
  void injectReAuthBroadcastReceiver(ReAuthBroadcastReceiver reAuthBroadcastReceiver);
}
