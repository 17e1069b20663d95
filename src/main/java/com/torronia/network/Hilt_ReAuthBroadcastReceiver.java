package com.torronia.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of ReAuthBroadcastReceiver. A receiver has no component of its own: its members come
 * from the application's component, injected on the first onReceive before
 * ReAuthBroadcastReceiver's own body runs.
 */
public abstract class Hilt_ReAuthBroadcastReceiver extends BroadcastReceiver {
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
          ((ReAuthBroadcastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectReAuthBroadcastReceiver(UnsafeCasts.<ReAuthBroadcastReceiver>unsafeCast(this));
          injected = true;
        }
      }
    }
  }
}
