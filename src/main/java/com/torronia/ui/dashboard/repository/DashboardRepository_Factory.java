/*
 * Supplies DashboardRepository objects to Dagger: get asks the stored provider for an ApiInterface
 * and hands it to newInstance, which calls the repository constructor with it.
 */
package com.torronia.ui.dashboard.repository;

import com.torronia.network.ApiInterface;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardRepository_Factory implements Factory<DashboardRepository> {
  private final Provider<ApiInterface> apiSerViceProvider;

  public DashboardRepository_Factory(Provider<ApiInterface> apiSerViceProvider) {
    this.apiSerViceProvider = apiSerViceProvider;
  }

  @Override
  public DashboardRepository get() {
    // Each call builds a new repository, and whether the ApiInterface is shared among them depends
    // only on the provider.
    return newInstance(apiSerViceProvider.get());
  }

  public static DashboardRepository_Factory create(Provider<ApiInterface> apiSerViceProvider) {
    return new DashboardRepository_Factory(apiSerViceProvider);
  }

  public static DashboardRepository newInstance(ApiInterface apiSerVice) {
    return new DashboardRepository(apiSerVice);
  }
}
