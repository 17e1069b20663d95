/*
 * Creates BlockListViewModel instances from three providers: PhoneNumberFormatter,
 * GetBlocklistUseCase and UnblockContactUseCase. The providers are kept from construction or
 * create. Each get call takes one value from each provider in that order and passes them to
 * newInstance, which calls the constructor in the same order. newInstance also accepts ready-made
 * dependencies without providers.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import com.torronia.usecases.block.GetBlocklistUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BlockListViewModel_Factory implements Factory<BlockListViewModel> {
  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  private final Provider<GetBlocklistUseCase> getBlockListUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  public BlockListViewModel_Factory(Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<GetBlocklistUseCase> getBlockListUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
    this.getBlockListUseCaseProvider = getBlockListUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
  }

  @Override
  public BlockListViewModel get() {
    // Each call asks every provider again and returns a new view model; any reuse of dependencies
    // comes from provider scoping.
    return newInstance(phoneNumberFormatterProvider.get(), getBlockListUseCaseProvider.get(), unblockContactUseCaseProvider.get());
  }

  public static BlockListViewModel_Factory create(
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider,
      Provider<GetBlocklistUseCase> getBlockListUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider) {
    return new BlockListViewModel_Factory(phoneNumberFormatterProvider, getBlockListUseCaseProvider, unblockContactUseCaseProvider);
  }

  public static BlockListViewModel newInstance(PhoneNumberFormatter phoneNumberFormatter,
      GetBlocklistUseCase getBlockListUseCase, UnblockContactUseCase unblockContactUseCase) {
    // The argument order must match the BlockListViewModel constructor, so a change there means
    // changing this call too.
    return new BlockListViewModel(phoneNumberFormatter, getBlockListUseCase, unblockContactUseCase);
  }
}
