package com.torronia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of FcmMessageReceiver. A receiver has no component of its own: its members come from
 * the application's component, injected on the first onReceive before FcmMessageReceiver's own body
 * runs.
 */
public abstract class Hilt_FcmMessageReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((FcmMessageReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectFcmMessageReceiver(UnsafeCasts.<FcmMessageReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
