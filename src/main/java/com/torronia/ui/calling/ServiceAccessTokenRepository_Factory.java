/*
 * Builds ServiceAccessTokenRepository instances for Dagger from an ApiInterface and a ContactDao.
 * create() only stores the two providers and resolves nothing. get() resolves both providers and
 * hands the values to newInstance, the one place the repository constructor is called. newInstance
 * is public, so code that already holds both dependencies can skip the providers.
 */
package com.torronia.ui.calling;

import com.torronia.network.ApiInterface;
import com.torronia.preferences.ContactDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceAccessTokenRepository_Factory implements Factory<ServiceAccessTokenRepository> {
  private final Provider<ApiInterface> apiServiceProvider;

  private final Provider<ContactDao> contactDaoProvider;

  public ServiceAccessTokenRepository_Factory(Provider<ApiInterface> apiServiceProvider,
      Provider<ContactDao> contactDaoProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.contactDaoProvider = contactDaoProvider;
  }

  @Override
  public ServiceAccessTokenRepository get() {
    // Resolves the API provider before the DAO provider and builds a new repository on each call;
    // any sharing comes from the component's scoping, not from this factory.
    return newInstance(apiServiceProvider.get(), contactDaoProvider.get());
  }

  public static ServiceAccessTokenRepository_Factory create(
      Provider<ApiInterface> apiServiceProvider, Provider<ContactDao> contactDaoProvider) {
    return new ServiceAccessTokenRepository_Factory(apiServiceProvider, contactDaoProvider);
  }

  public static ServiceAccessTokenRepository newInstance(ApiInterface apiService,
      ContactDao contactDao) {
    return new ServiceAccessTokenRepository(apiService, contactDao);
  }
}
