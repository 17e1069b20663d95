/*
 * Builds SearchCallLogUseCase instances from a SearchRepository provider. get pulls a repository
 * and passes it to newInstance, which calls the use case constructor.
 */
package com.torronia.ui.dashboard.fragments.search.usecase;

import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCallLogUseCase_Factory implements Factory<SearchCallLogUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchCallLogUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchCallLogUseCase get() {
    // Each call creates a new use case. Whether successive use cases share one repository depends
    // only on how the repository provider was bound.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchCallLogUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchCallLogUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchCallLogUseCase newInstance(SearchRepository searchRepository) {
    return new SearchCallLogUseCase(searchRepository);
  }
}
