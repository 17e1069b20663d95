/*
 * Supplies SearchMessageUseCase instances. The SearchRepository provider is stored at
 * construction, and each get call draws a repository and hands it to newInstance, which builds the
 * use case.
 */
package com.torronia.ui.dashboard.fragments.search.usecase;

import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMessageUseCase_Factory implements Factory<SearchMessageUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchMessageUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchMessageUseCase get() {
    // A new use case is built per call; any exception from the repository provider escapes before
    // construction.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchMessageUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchMessageUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchMessageUseCase newInstance(SearchRepository searchRepository) {
    return new SearchMessageUseCase(searchRepository);
  }
}
