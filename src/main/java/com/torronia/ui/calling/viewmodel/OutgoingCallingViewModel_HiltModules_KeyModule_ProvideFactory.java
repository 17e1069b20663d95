/*
 * Exposes KeyModule.provide() as a Factory<Boolean>, so the true entry for
 * OutgoingCallingViewModel's key can be supplied wherever the component needs it. The factory
 * holds no state, so create() returns one shared instance.
 */
package com.torronia.ui.calling.viewmodel;

import dagger.internal.Factory;

public final class OutgoingCallingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OutgoingCallingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OutgoingCallingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers creating the shared instance until create() first runs, and class
   * initialisation makes that happen once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final OutgoingCallingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OutgoingCallingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
