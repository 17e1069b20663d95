/*
 * Builds GetWorkspaceUseCase objects from a DashboardRepository provider, the same repository type
 * the number list use case draws on; get() resolves it per call and defers to newInstance.
 */
package com.torronia.usecases.workspace;

import com.torronia.ui.dashboard.repository.DashboardRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetWorkspaceUseCase_Factory implements Factory<GetWorkspaceUseCase> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  public GetWorkspaceUseCase_Factory(Provider<DashboardRepository> dashboardRepositoryProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
  }

  @Override
  public GetWorkspaceUseCase get() {
    // A separate GetWorkspaceUseCase results from each call.
    return newInstance(dashboardRepositoryProvider.get());
  }

  public static GetWorkspaceUseCase_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider) {
    return new GetWorkspaceUseCase_Factory(dashboardRepositoryProvider);
  }

  /**
   * Builds one directly when the repository is already at hand.
   */
  public static GetWorkspaceUseCase newInstance(DashboardRepository dashboardRepository) {
    return new GetWorkspaceUseCase(dashboardRepository);
  }
}
