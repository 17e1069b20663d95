/*
 * Dagger factory for the String base URL. Both get and the static baseUrl call
 * HiltModules.INSTANCE.baseUrl() and fail if it returns null, while create returns one shared
 * instance.
 */
package com.torronia.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HiltModules_BaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return baseUrl();
  }

  public static HiltModules_BaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String baseUrl() {
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.baseUrl());
  }

  private static final class InstanceHolder {
    private static final HiltModules_BaseUrlFactory INSTANCE = new HiltModules_BaseUrlFactory();
  }
}
