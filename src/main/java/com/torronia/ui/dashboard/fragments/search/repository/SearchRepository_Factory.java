/*
 * Creates SearchRepository instances around an ApiInterface. get draws the interface from its
 * provider and passes it to newInstance, which calls the repository constructor. create and the
 * public constructor build the factory in the same way.
 */
package com.torronia.ui.dashboard.fragments.search.repository;

import com.torronia.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiInterface> apiInterfaceProvider;

  public SearchRepository_Factory(Provider<ApiInterface> apiInterfaceProvider) {
    this.apiInterfaceProvider = apiInterfaceProvider;
  }

  @Override
  public SearchRepository get() {
    // The factory caches nothing, so every call returns a new SearchRepository wrapping whatever
    // the provider yields.
    return newInstance(apiInterfaceProvider.get());
  }

  public static SearchRepository_Factory create(Provider<ApiInterface> apiInterfaceProvider) {
    return new SearchRepository_Factory(apiInterfaceProvider);
  }

  public static SearchRepository newInstance(ApiInterface apiInterface) {
    return new SearchRepository(apiInterface);
  }
}
