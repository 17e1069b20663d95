/*
 * Supplies the Boolean entry that KeyModule contributes for EditContactViewModel. get and provide
 * both delegate to KeyModule.provide, which returns true, and create returns one shared instance
 * that InstanceHolder creates on first use.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EditContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EditContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EditContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
