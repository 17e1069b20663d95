/*
 * Registers SecurityCodeViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule binds it into a ViewModel map keyed by its class, and KeyModule adds a constant true
 * under that same class key.
 */
package com.torronia.ui.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SecurityCodeViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SecurityCodeViewModel.class
    )
    public abstract ViewModel binds(SecurityCodeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SecurityCodeViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  private SecurityCodeViewModel_HiltModules() {
  }
}
