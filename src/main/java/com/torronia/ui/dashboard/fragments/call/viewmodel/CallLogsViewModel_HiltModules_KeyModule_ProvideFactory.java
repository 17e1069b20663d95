/*
 * Exposes KeyModule's true value as a Dagger Factory of Boolean. The factory has no state, so
 * create always returns one shared instance, and get simply delegates to provide.
 */
package com.torronia.ui.dashboard.fragments.call.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallLogsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive result is autoboxed to Boolean here.
    return provide();
  }

  public static CallLogsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CallLogsViewModel_HiltModules.KeyModule.provide();
  }

  // The JVM initializes this holder class on first access, which gives lazy, thread-safe creation
  // of the single instance.
  private static final class InstanceHolder {
    private static final CallLogsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CallLogsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
