/*
 * Declares a single hook that receives an AccountFragment for member injection.
 */
package com.torronia.ui.dashboard.fragments.account.view;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
