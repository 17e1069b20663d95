/*
 * Declares the method through which an AddContactFragment receives its injected dependencies.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

public interface AddContactFragment_GeneratedInjector {
  void injectAddContactFragment(AddContactFragment addContactFragment);
}
