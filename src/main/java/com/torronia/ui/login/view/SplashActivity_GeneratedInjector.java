/*
 * Declares the method through which Dagger injects a SplashActivity's dependencies.
 */
package com.torronia.ui.login.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
