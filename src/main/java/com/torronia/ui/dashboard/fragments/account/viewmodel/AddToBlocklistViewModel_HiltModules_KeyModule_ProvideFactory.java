/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get always yields true. The factory has no
 * inputs, so create returns one shared instance. The nested holder class builds that instance
 * lazily the first time create runs, through JVM class initialization.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddToBlocklistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddToBlocklistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module so that the map value is defined in one place.
  public static boolean provide() {
    return AddToBlocklistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AddToBlocklistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddToBlocklistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
