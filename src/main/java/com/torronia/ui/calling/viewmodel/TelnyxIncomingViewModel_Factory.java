/*
 * Creates TelnyxIncomingViewModel, which takes no dependencies, so the factory holds no providers.
 * create() returns one shared factory, while get() and newInstance() each build a new view model.
 */
package com.torronia.ui.calling.viewmodel;

import dagger.internal.Factory;

public final class TelnyxIncomingViewModel_Factory implements Factory<TelnyxIncomingViewModel> {
  @Override
  public TelnyxIncomingViewModel get() {
    return newInstance();
  }

  public static TelnyxIncomingViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TelnyxIncomingViewModel newInstance() {
    return new TelnyxIncomingViewModel();
  }

  private static final class InstanceHolder {
    private static final TelnyxIncomingViewModel_Factory INSTANCE = new TelnyxIncomingViewModel_Factory();
  }
}
