/*
 * Registers QRScannerViewModel with Hilt's view model lookup through two Dagger modules.
 * BindsModule puts the view model into a map of ViewModel bindings keyed by its class, and
 * KeyModule adds a constant true entry under that same class key.
 */
package com.torronia.ui.login.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class QRScannerViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(
        QRScannerViewModel.class
    )
    public abstract ViewModel binds(QRScannerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(
        QRScannerViewModel.class
    )
    public static boolean provide() {
      return true;
    }
  }

  private QRScannerViewModel_HiltModules() {
  }
}
