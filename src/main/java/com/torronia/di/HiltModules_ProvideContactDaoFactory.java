/*
 * Supplies a ContactDao by getting a Db from its provider and passing it to
 * HiltModules.provideContactDao, so the DAO can only be built once a Db can be.
 */
package com.torronia.di;

import com.torronia.preferences.ContactDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HiltModules_ProvideContactDaoFactory implements Factory<ContactDao> {
  private final Provider<Db> dbProvider;

  public HiltModules_ProvideContactDaoFactory(Provider<Db> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ContactDao get() {
    return provideContactDao(dbProvider.get());
  }

  public static HiltModules_ProvideContactDaoFactory create(Provider<Db> dbProvider) {
    return new HiltModules_ProvideContactDaoFactory(dbProvider);
  }

  public static ContactDao provideContactDao(Db db) {
    // A null DAO from the module throws here.
    return Preconditions.checkNotNullFromProvides(HiltModules.INSTANCE.provideContactDao(db));
  }
}
