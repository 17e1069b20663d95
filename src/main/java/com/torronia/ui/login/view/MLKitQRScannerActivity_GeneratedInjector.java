/*
 * Declares the method through which Dagger injects an MLKitQRScannerActivity's dependencies.
 */
package com.torronia.ui.login.view;

public interface MLKitQRScannerActivity_GeneratedInjector {
  void injectMLKitQRScannerActivity(MLKitQRScannerActivity mLKitQRScannerActivity);
}
