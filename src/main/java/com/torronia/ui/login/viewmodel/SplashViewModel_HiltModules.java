/*
 * Registers SplashViewModel with Hilt through two Dagger modules. BindsModule maps its class key
 * to the view model as a ViewModel, and KeyModule maps that same key to true.
 */
package com.torronia.ui.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SplashViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        SplashViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  private SplashViewModel_HiltModules() {
  }
}
