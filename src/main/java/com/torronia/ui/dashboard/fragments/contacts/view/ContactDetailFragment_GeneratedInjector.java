/*
 * Hilt entry point, installed in the fragment component, whose single method performs member
 * injection into a ContactDetailFragment; OriginatingElement links it to that class.
 */
package com.torronia.ui.dashboard.fragments.contacts.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContactDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@SuppressWarnings("unchecked")
public interface ContactDetailFragment_GeneratedInjector {
  void injectContactDetailFragment(
      ContactDetailFragment contactDetailFragment);
}
