/*
 * Builds a SearchCallLogViewModel from three providers for the search, block and unblock use
 * cases. create wraps the providers in a factory. Each get call asks every provider for an
 * instance and hands the three to newInstance, which calls the view model constructor. The factory
 * keeps no instance of its own, so every get produces a new view model.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import com.torronia.ui.dashboard.fragments.search.usecase.SearchCallLogUseCase;
import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchCallLogViewModel_Factory implements Factory<SearchCallLogViewModel> {
  /**
   * Providers are stored instead of use case instances, so the use cases are resolved only when
   * get runs, not when the factory is built.
   */
  private final Provider<SearchCallLogUseCase> searchCallLogUseCaseProvider;

  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  public SearchCallLogViewModel_Factory(
      Provider<SearchCallLogUseCase> searchCallLogUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    this.searchCallLogUseCaseProvider = searchCallLogUseCaseProvider;
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
  }

  @Override
  public SearchCallLogViewModel get() {
    // Java evaluates arguments left to right, so the search provider is queried before the block
    // provider, and the block provider before the unblock provider.
    return newInstance(searchCallLogUseCaseProvider.get(), blockContactUseCaseProvider.get(), unblockContactUseCaseProvider.get());
  }

  public static SearchCallLogViewModel_Factory create(
      Provider<SearchCallLogUseCase> searchCallLogUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    return new SearchCallLogViewModel_Factory(searchCallLogUseCaseProvider, blockContactUseCaseProvider, unblockContactUseCaseProvider);
  }

  /**
   * This static path skips the providers entirely, so callers that already hold the three use
   * cases can construct the view model directly.
   */
  public static SearchCallLogViewModel newInstance(SearchCallLogUseCase searchCallLogUseCase,
      BlockContactUseCase blockContactUseCase, UnblockContactUseCase unblockContactUseCase) {
    return new SearchCallLogViewModel(searchCallLogUseCase, blockContactUseCase, unblockContactUseCase);
  }
}
