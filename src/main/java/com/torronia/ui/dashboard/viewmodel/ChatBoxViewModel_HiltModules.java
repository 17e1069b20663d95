/*
 * Registers ChatBoxViewModel with Hilt through two Dagger modules. BindsModule puts the instance
 * into a ViewModel map under its class key, and KeyModule puts true into a Boolean map under the
 * same key.
 */
package com.torronia.ui.dashboard.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatBoxViewModel_HiltModules {
  private ChatBoxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatBoxViewModel.class)
    public abstract ViewModel binds(ChatBoxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ChatBoxViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
