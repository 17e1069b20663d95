/*
 * Declares the hook through which a component injects a KeypadFragment's fields.
 */
package com.torronia.ui.dashboard.fragments.keypad.view;

public interface KeypadFragment_GeneratedInjector {
  void injectKeypadFragment(KeypadFragment keypadFragment);
}
