/*
 * Builds a SearchMessageViewModel from a provider of its search use case. create wraps the
 * provider, and every get call pulls one use case from it and passes that to newInstance to
 * construct a fresh view model.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import com.torronia.ui.dashboard.fragments.search.usecase.SearchMessageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchMessageViewModel_Factory implements Factory<SearchMessageViewModel> {
  private final Provider<SearchMessageUseCase> searchMessageUseCaseProvider;

  public SearchMessageViewModel_Factory(
      Provider<SearchMessageUseCase> searchMessageUseCaseProvider) {
    this.searchMessageUseCaseProvider = searchMessageUseCaseProvider;
  }

  @Override
  public SearchMessageViewModel get() {
    // The provider is consulted at each get call, so the use case is never resolved while the
    // factory is being built.
    return newInstance(searchMessageUseCaseProvider.get());
  }

  public static SearchMessageViewModel_Factory create(
      Provider<SearchMessageUseCase> searchMessageUseCaseProvider) {
    return new SearchMessageViewModel_Factory(searchMessageUseCaseProvider);
  }

  public static SearchMessageViewModel newInstance(SearchMessageUseCase searchMessageUseCase) {
    return new SearchMessageViewModel(searchMessageUseCase);
  }
}
