/*
 * Produces SearchContactUseCase instances: get asks the stored SearchRepository provider for a
 * repository and forwards it through newInstance to the use case constructor.
 */
package com.torronia.ui.dashboard.fragments.search.usecase;

import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContactUseCase_Factory implements Factory<SearchContactUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchContactUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchContactUseCase get() {
    // The factory keeps no instance, so each call returns a new use case; a null repository is
    // passed on unchecked.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchContactUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchContactUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchContactUseCase newInstance(SearchRepository searchRepository) {
    return new SearchContactUseCase(searchRepository);
  }
}
