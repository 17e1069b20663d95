/*
 * Registers VoicemailViewModel in two Dagger multibinding maps keyed by its class. BindsModule
 * contributes the view model itself, and KeyModule contributes the value true under the same key.
 */
package com.torronia.ui.dashboard.fragments.call.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class VoicemailViewModel_HiltModules {
  /**
   * These classes are used only as containers for the modules.
   */
  private VoicemailViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @LazyClassKey(VoicemailViewModel.class)
    public abstract ViewModel binds(VoicemailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoMap
    @LazyClassKey(VoicemailViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
