/*
 * Injects TorroniaFirebaseMessagingService's fields from a service component held by a
 * ServiceComponentManager. That manager is built lazily and at most once under a lock. Injection
 * happens in onCreate before FirebaseMessagingService.onCreate runs, so every later message
 * callback already sees the injected fields.
 */
package com.torronia.services.fcm;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of TorroniaFirebaseMessagingService. Members are injected in onCreate, before
 * TorroniaFirebaseMessagingService.onCreate runs its own body.
 */
public abstract class Hilt_TorroniaFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * The flag is not volatile; inject is reached from onCreate, on the thread that runs the
   * service's lifecycle.
   */
  private boolean injected = false;

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a call to inject made during injection
      // returns at once.
      injected = true;
      ((TorroniaFirebaseMessagingService_GeneratedInjector) this.generatedComponent()).injectTorroniaFirebaseMessagingService(UnsafeCasts.<TorroniaFirebaseMessagingService>unsafeCast(this));
    }
  }
}
