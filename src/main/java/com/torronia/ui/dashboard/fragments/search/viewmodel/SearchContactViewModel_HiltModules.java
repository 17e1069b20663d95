/*
 * Registers SearchContactViewModel in two maps keyed by its class, resolved lazily. KeyModule puts
 * a constant true under that key. BindsModule puts the view model there as a ViewModel.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class SearchContactViewModel_HiltModules {
  private SearchContactViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SearchContactViewModel.class)
    public static boolean provide() {
      // Constant value; the map entry's meaning lies entirely in its key.
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SearchContactViewModel.class)
    public abstract ViewModel binds(SearchContactViewModel vm);
  }
}
