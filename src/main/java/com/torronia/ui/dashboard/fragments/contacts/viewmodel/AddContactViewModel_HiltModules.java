/*
 * Registers AddContactViewModel with Hilt through two map entries keyed by the view model class:
 * BindsModule adds the instance to a ViewModel map, and KeyModule adds true to a Boolean map under
 * the same key.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddContactViewModel_HiltModules {
  private AddContactViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddContactViewModel.class)
    public abstract ViewModel binds(AddContactViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddContactViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
