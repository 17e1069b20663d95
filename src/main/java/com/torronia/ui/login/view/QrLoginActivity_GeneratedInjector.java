/*
 * Declares the method through which Dagger injects a QrLoginActivity's dependencies.
 */
package com.torronia.ui.login.view;

public interface QrLoginActivity_GeneratedInjector {
  void injectQrLoginActivity(QrLoginActivity qrLoginActivity);
}
