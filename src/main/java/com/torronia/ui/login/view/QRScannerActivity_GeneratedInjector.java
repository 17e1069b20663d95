/*
 * Declares the method through which Dagger injects a QRScannerActivity's dependencies.
 */
package com.torronia.ui.login.view;

public interface QRScannerActivity_GeneratedInjector {
  void injectQRScannerActivity(QRScannerActivity qRScannerActivity);
}
