/*
 * Registers EditContactViewModel with Dagger through two map entries keyed lazily by its class:
 * BindsModule puts the view model into a ViewModel map, and KeyModule puts true into a boolean map
 * under the same key.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class EditContactViewModel_HiltModules {
  private EditContactViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(EditContactViewModel.class)
    public abstract ViewModel binds(EditContactViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(EditContactViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
