/*
 * Registers ContactDetailViewModel with Hilt: BindsModule puts the instance into a ViewModel map,
 * and KeyModule puts true into a Boolean map under the same class key.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ContactDetailViewModel_HiltModules {
  private ContactDetailViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ContactDetailViewModel.class)
    public abstract ViewModel binds(ContactDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ContactDetailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
