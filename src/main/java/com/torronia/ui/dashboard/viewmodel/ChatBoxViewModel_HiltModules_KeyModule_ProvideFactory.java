/*
 * Exposes KeyModule's constant true as a Dagger Factory<Boolean>. The factory holds no state, so
 * create always returns one shared instance, which the nested holder class builds when it is first
 * used.
 */
package com.torronia.ui.dashboard.viewmodel;

import dagger.internal.Factory;

public final class ChatBoxViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatBoxViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatBoxViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ChatBoxViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatBoxViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
