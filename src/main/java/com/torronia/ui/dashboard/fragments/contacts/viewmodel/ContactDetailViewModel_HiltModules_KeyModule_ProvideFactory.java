/*
 * Supplies the Boolean map value that ContactDetailViewModel_HiltModules.KeyModule contributes;
 * get boxes the result of provide, and create returns one shared instance.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import dagger.internal.Factory;

public final class ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ContactDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization creates the single instance the first time create runs.
   */
  private static final class InstanceHolder {
    private static final ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ContactDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
