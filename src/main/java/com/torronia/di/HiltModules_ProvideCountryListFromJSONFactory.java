/*
 * Supplies a List of Country entities by passing a Context from its provider to
 * HiltModules.provideCountryListFromJSON. get repeats the whole call each time it is used, and
 * create is how the graph builds the factory around the Context provider.
 */
package com.torronia.di;

import android.content.Context;

import com.torronia.room.entities.Country;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

/**
 * Reads assets/countries.json on each call; the component keeps the first list.
 */
public final class HiltModules_ProvideCountryListFromJSONFactory implements Factory<List<Country>> {
  private final Provider<Context> contextProvider;

  public HiltModules_ProvideCountryListFromJSONFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public List<Country> get() {
    return provideCountryListFromJSON(contextProvider.get());
  }

  public static HiltModules_ProvideCountryListFromJSONFactory create(
      Provider<Context> contextProvider) {
    return new HiltModules_ProvideCountryListFromJSONFactory(contextProvider);
  }

  public static List<Country> provideCountryListFromJSON(Context context) {
    // An empty list passes this check; only null makes it throw.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideCountryListFromJSON(context));
  }
}
