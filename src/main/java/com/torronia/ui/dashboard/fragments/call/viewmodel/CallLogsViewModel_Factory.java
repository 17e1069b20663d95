/*
 * Builds CallLogsViewModel objects for Dagger. The factory keeps one Provider per use case, and
 * each get call asks both providers for an instance and then constructs the view model through
 * newInstance. create wraps given providers in a factory, and newInstance builds the view model
 * directly from ready instances without going through providers.
 */
package com.torronia.ui.dashboard.fragments.call.viewmodel;

import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CallLogsViewModel_Factory implements Factory<CallLogsViewModel> {
  // Providers are stored rather than instances, so whether each get receives a new or a shared use
  // case depends on how the provider is scoped.
  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  public CallLogsViewModel_Factory(
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
  }

  @Override
  public CallLogsViewModel get() {
    // The block provider is queried before the unblock provider, in the constructor's parameter
    // order.
    return newInstance(blockContactUseCaseProvider.get(), unblockContactUseCaseProvider.get());
  }

  public static CallLogsViewModel_Factory create(
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    return new CallLogsViewModel_Factory(blockContactUseCaseProvider, unblockContactUseCaseProvider);
  }

  public static CallLogsViewModel newInstance(BlockContactUseCase blockContactUseCase,
      UnblockContactUseCase unblockContactUseCase) {
    return new CallLogsViewModel(blockContactUseCase, unblockContactUseCase);
  }
}
