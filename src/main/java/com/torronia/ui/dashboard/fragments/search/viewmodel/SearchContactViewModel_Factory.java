/*
 * Builds a SearchContactViewModel from a provider of its search use case. create wraps the
 * provider, and each get call asks that provider for a use case and passes it to newInstance,
 * which constructs a new view model.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchContactViewModel_Factory implements Factory<SearchContactViewModel> {
  private final Provider<SearchContactUseCase> searchContactUseCaseProvider;

  public SearchContactViewModel_Factory(
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    this.searchContactUseCaseProvider = searchContactUseCaseProvider;
  }

  @Override
  public SearchContactViewModel get() {
    // The use case is requested on every get call, not when the factory is created.
    return newInstance(searchContactUseCaseProvider.get());
  }

  public static SearchContactViewModel_Factory create(
      Provider<SearchContactUseCase> searchContactUseCaseProvider) {
    return new SearchContactViewModel_Factory(searchContactUseCaseProvider);
  }

  public static SearchContactViewModel newInstance(SearchContactUseCase searchContactUseCase) {
    return new SearchContactViewModel(searchContactUseCase);
  }
}
