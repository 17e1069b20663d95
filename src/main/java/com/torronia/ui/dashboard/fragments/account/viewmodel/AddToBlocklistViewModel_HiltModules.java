/*
 * Registers AddToBlocklistViewModel in two class-keyed maps. BindsModule exposes the instance as a
 * ViewModel under its class, and KeyModule puts true under the same class. The private
 * constructors leave both modules usable only through their annotated members.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToBlocklistViewModel_HiltModules {
  private AddToBlocklistViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToBlocklistViewModel.class)
    public abstract ViewModel binds(AddToBlocklistViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddToBlocklistViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
