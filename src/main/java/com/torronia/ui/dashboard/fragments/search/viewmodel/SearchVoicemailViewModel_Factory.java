/*
 * Builds a SearchVoicemailViewModel from three providers for the voicemail search, block and
 * unblock use cases. create wraps the providers in a factory. Each get call requests one instance
 * from every provider and passes them to newInstance, which calls the view model constructor. The
 * factory stores no instance of its own, so each get yields a new view model.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel;

import com.torronia.ui.dashboard.fragments.search.usecase.SearchVoicemailUseCase;
import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVoicemailViewModel_Factory implements Factory<SearchVoicemailViewModel> {
  /**
   * Holding providers defers resolving every use case until get is called, rather than when the
   * factory is built.
   */
  private final Provider<SearchVoicemailUseCase> searchVoicemailUseCaseProvider;

  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  public SearchVoicemailViewModel_Factory(
      Provider<SearchVoicemailUseCase> searchVoicemailUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    this.searchVoicemailUseCaseProvider = searchVoicemailUseCaseProvider;
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
  }

  @Override
  public SearchVoicemailViewModel get() {
    // Arguments are evaluated left to right, so the voicemail search provider is asked first, then
    // the block provider, then the unblock provider.
    return newInstance(searchVoicemailUseCaseProvider.get(), blockContactUseCaseProvider.get(), unblockContactUseCaseProvider.get());
  }

  public static SearchVoicemailViewModel_Factory create(
      Provider<SearchVoicemailUseCase> searchVoicemailUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    return new SearchVoicemailViewModel_Factory(searchVoicemailUseCaseProvider, blockContactUseCaseProvider, unblockContactUseCaseProvider);
  }

  /**
   * This static entry lets callers that already hold the three use cases build the view model
   * without any providers.
   */
  public static SearchVoicemailViewModel newInstance(
      SearchVoicemailUseCase searchVoicemailUseCase, BlockContactUseCase blockContactUseCase,
      UnblockContactUseCase unblockContactUseCase) {
    return new SearchVoicemailViewModel(searchVoicemailUseCase, blockContactUseCase, unblockContactUseCase);
  }
}
