/*
 * Exposes the KeyModule flag as a boxed Boolean through a single shared factory. create hands out
 * the InstanceHolder instance, which is built when the holder class is first loaded. get forwards
 * through provide to KeyModule.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import dagger.internal.Factory;

public final class SearchContactViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchContactViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchContactViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SearchContactViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchContactViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
