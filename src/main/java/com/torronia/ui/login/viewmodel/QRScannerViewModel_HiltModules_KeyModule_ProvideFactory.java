/*
 * Supplies the constant true from QRScannerViewModel_HiltModules.KeyModule as a Dagger factory,
 * and create returns one shared instance.
 */
package com.torronia.ui.login.viewmodel;

import dagger.internal.Factory;

public final class QRScannerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static QRScannerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return QRScannerViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The holder class delays building the single instance until create first touches it, and
     * class initialization makes that creation thread-safe.
     */
    private static final QRScannerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new QRScannerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
