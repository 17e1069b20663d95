/*
 * Exposes KeyModule's constant true for SecurityCodeViewModel as a Dagger Factory<Boolean>, and
 * both get and provide return it.
 */
package com.torronia.ui.login.viewmodel;

import dagger.internal.Factory;

public final class SecurityCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SecurityCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one lazily built holder instance, since the factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SecurityCodeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SecurityCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SecurityCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
