/*
 * Declares the method through which Dagger injects a SecurityCodeSignInActivity's dependencies.
 */
package com.torronia.ui.login.view;

public interface SecurityCodeSignInActivity_GeneratedInjector {
  void injectSecurityCodeSignInActivity(SecurityCodeSignInActivity securityCodeSignInActivity);
}
