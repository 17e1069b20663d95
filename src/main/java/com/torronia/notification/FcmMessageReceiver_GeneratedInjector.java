package com.torronia.notification;

/**
 * Entry point on the singleton component that fills an FcmMessageReceiver's injected fields.
 */
public interface FcmMessageReceiver_GeneratedInjector {
  void injectFcmMessageReceiver(FcmMessageReceiver fcmMessageReceiver);
}
