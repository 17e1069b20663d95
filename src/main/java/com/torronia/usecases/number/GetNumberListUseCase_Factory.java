/*
 * Creates GetNumberListUseCase instances backed by a DashboardRepository; the repository is read
 * from the provider inside get(), not when the factory is constructed.
 */
package com.torronia.usecases.number;

import com.torronia.ui.dashboard.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNumberListUseCase_Factory implements Factory<GetNumberListUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  /**
   * Only the provider is kept here, so building the factory never resolves the repository itself.
   */
  public GetNumberListUseCase_Factory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetNumberListUseCase get() {
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetNumberListUseCase_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    // Static counterpart of the constructor, with the same result.
    return new GetNumberListUseCase_Factory(dashboardRepositoryProvider);
  }

  public static GetNumberListUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetNumberListUseCase(dashboardRepository);
  }
}
