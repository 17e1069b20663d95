/*
 * Builds ContactDetailViewModel instances for Dagger from seven dependencies covering contact
 * lookup, call history, country identification, block state and number formatting. Each Provider
 * is stored by the constructor and queried only inside get, which passes the fresh values to
 * newInstance. newInstance calls the view model constructor directly, and create is a static
 * wrapper over the factory constructor. Sharing of dependency instances across get calls is
 * decided by each Provider's binding.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel;

import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.GetBlockDetailUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;
import com.torronia.usecases.contact.GetCallHistoryUseCase;
import com.torronia.usecases.contact.GetContactUseCase;
import com.torronia.usecases.country.IdentifyCountryUseCase;
import com.torronia.utils.PhoneNumberFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactDetailViewModel_Factory implements Factory<ContactDetailViewModel> {
  /**
   * Holding Providers delays the creation of each use case until a view model is actually
   * requested.
   */
  private final Provider<GetContactUseCase> getContactUseCaseProvider;

  private final Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider;

  private final Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider;

  private final Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider;

  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  private final Provider<PhoneNumberFormatter> phoneNumberFormatterProvider;

  public ContactDetailViewModel_Factory(Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider,
      Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider,
      Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    this.getContactUseCaseProvider = getContactUseCaseProvider;
    this.getCallHistoryUseCaseProvider = getCallHistoryUseCaseProvider;
    this.identifyCountryUseCaseProvider = identifyCountryUseCaseProvider;
    this.getBlockDetailUseCaseProvider = getBlockDetailUseCaseProvider;
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
    this.phoneNumberFormatterProvider = phoneNumberFormatterProvider;
  }

  @Override
  public ContactDetailViewModel get() {
    // Each call returns a new view model; every provider is queried once, in constructor parameter
    // order.
    return newInstance(getContactUseCaseProvider.get(), getCallHistoryUseCaseProvider.get(), identifyCountryUseCaseProvider.get(), getBlockDetailUseCaseProvider.get(), blockContactUseCaseProvider.get(), unblockContactUseCaseProvider.get(), phoneNumberFormatterProvider.get());
  }

  /**
   * Only stores the seven providers; none is queried until get runs.
   */
  public static ContactDetailViewModel_Factory create(
      Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetCallHistoryUseCase> getCallHistoryUseCaseProvider,
      Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider,
      Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<PhoneNumberFormatter> phoneNumberFormatterProvider) {
    return new ContactDetailViewModel_Factory(getContactUseCaseProvider, getCallHistoryUseCaseProvider, identifyCountryUseCaseProvider, getBlockDetailUseCaseProvider, blockContactUseCaseProvider, unblockContactUseCaseProvider, phoneNumberFormatterProvider);
  }

  /**
   * Direct construction path for callers that already hold all seven dependencies; arguments pass
   * through unchanged.
   */
  public static ContactDetailViewModel newInstance(GetContactUseCase getContactUseCase,
      GetCallHistoryUseCase getCallHistoryUseCase,
      IdentifyCountryUseCase identifyCountryUseCase,
      GetBlockDetailUseCase getBlockDetailUseCase, BlockContactUseCase blockContactUseCase,
      UnblockContactUseCase unblockContactUseCase, PhoneNumberFormatter phoneNumberFormatter) {
    return new ContactDetailViewModel(getContactUseCase, getCallHistoryUseCase, identifyCountryUseCase, getBlockDetailUseCase, blockContactUseCase, unblockContactUseCase, phoneNumberFormatter);
  }
}
