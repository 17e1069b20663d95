/*
 * Wraps KeyModule.provide as a Factory of Boolean, so get always returns true. With no inputs,
 * create returns a single instance that is built lazily through the holder class's initialization.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BlockListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Delegates to the module so the registered value comes from a single place.
  public static boolean provide() {
    return BlockListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final BlockListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BlockListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
