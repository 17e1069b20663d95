/*
 * Registers OutgoingCallingViewModel in two Dagger maps keyed by its class. BindsModule maps the
 * key to the instance as a ViewModel. KeyModule maps the same key to true, marking the class as
 * one whose instance can be looked up. LazyClassKey keys by class name, so the class need not load
 * until requested.
 */
package com.torronia.ui.calling.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OutgoingCallingViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the two modules and is never instantiated.
   */
  private OutgoingCallingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OutgoingCallingViewModel.class)
    public abstract ViewModel binds(OutgoingCallingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OutgoingCallingViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
