package com.torronia.ui.dashboard.fragments.keypad.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class KeypadViewModel_HiltModules {
  private KeypadViewModel_HiltModules() {
  }

  /**
   * Binds KeypadViewModel into the ViewModel map under its lazily loaded class key.
   */
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(KeypadViewModel.class)
    public abstract ViewModel binds(KeypadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Marks KeypadViewModel as a Hilt view model under the same key; it always provides true.
     */
    @Provides
    @IntoMap
    @LazyClassKey(KeypadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
