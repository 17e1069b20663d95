/*
 * Builds ChatViewModel instances for dependency injection from seven use-case providers. The
 * constructor, or the static create method, stores the providers once. Each call to get then pulls
 * one value from every provider and hands all seven to newInstance, which calls the ChatViewModel
 * constructor. Code that already holds the dependencies can call newInstance directly and skip the
 * providers.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel;

import com.torronia.usecases.block.BlockContactUseCase;
import com.torronia.usecases.block.GetBlockDetailUseCase;
import com.torronia.usecases.block.UnblockContactUseCase;
import com.torronia.usecases.contact.GetContactUseCase;
import com.torronia.usecases.country.IdentifyCountryUseCase;
import com.torronia.usecases.message.GetConversationUseCase;
import com.torronia.usecases.message.SendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger's Factory extends javax.inject.Provider, so this object can go wherever a
 * Provider<ChatViewModel> is expected; it keeps no instance of its own.
 */
public final class ChatViewModel_Factory implements Factory<ChatViewModel> {
  /**
   * The seven provider fields are final and set only in the constructor. get dereferences every
   * one of them, so none may be null by the time get runs.
   */
  private final Provider<GetContactUseCase> getContactUseCaseProvider;

  private final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private final Provider<SendMessage> sendMessageProvider;

  private final Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider;

  private final Provider<BlockContactUseCase> blockContactUseCaseProvider;

  private final Provider<UnblockContactUseCase> unblockContactUseCaseProvider;

  private final Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider;

  public ChatViewModel_Factory(Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessage> sendMessageProvider,
      Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider) {
    // Assignment order here has no effect; callers of the constructor and of create must still
    // pass the providers in the declared parameter order.
    this.getContactUseCaseProvider = getContactUseCaseProvider;
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.sendMessageProvider = sendMessageProvider;
    this.identifyCountryUseCaseProvider = identifyCountryUseCaseProvider;
    this.blockContactUseCaseProvider = blockContactUseCaseProvider;
    this.unblockContactUseCaseProvider = unblockContactUseCaseProvider;
    this.getBlockDetailUseCaseProvider = getBlockDetailUseCaseProvider;
  }

  @Override
  public ChatViewModel get() {
    // Every call builds a new ChatViewModel, so whether two view models share a use case depends
    // only on how each provider was bound. The providers are queried left to right, from the
    // contact provider to the block-detail provider. An exception from any of them escapes before
    // the view model is constructed.
    return newInstance(getContactUseCaseProvider.get(), getConversationUseCaseProvider.get(), sendMessageProvider.get(), identifyCountryUseCaseProvider.get(), blockContactUseCaseProvider.get(), unblockContactUseCaseProvider.get(), getBlockDetailUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static ChatViewModel_Factory create(
      Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessage> sendMessageProvider,
      Provider<IdentifyCountryUseCase> identifyCountryUseCaseProvider,
      Provider<BlockContactUseCase> blockContactUseCaseProvider,
      Provider<UnblockContactUseCase> unblockContactUseCaseProvider,
      Provider<GetBlockDetailUseCase> getBlockDetailUseCaseProvider) {
    return new ChatViewModel_Factory(getContactUseCaseProvider, getConversationUseCaseProvider, sendMessageProvider, identifyCountryUseCaseProvider, blockContactUseCaseProvider, unblockContactUseCaseProvider, getBlockDetailUseCaseProvider);
  }

  /**
   * Forwards the seven values to the ChatViewModel constructor in declaration order with no null
   * checks, so a null argument reaches the view model unchanged.
   */
  public static ChatViewModel newInstance(GetContactUseCase getContactUseCase,
      GetConversationUseCase getConversationUseCase, SendMessage sendMessage,
      IdentifyCountryUseCase identifyCountryUseCase, BlockContactUseCase blockContactUseCase,
      UnblockContactUseCase unblockContactUseCase, GetBlockDetailUseCase getBlockDetailUseCase) {
    return new ChatViewModel(getContactUseCase, getConversationUseCase, sendMessage, identifyCountryUseCase, blockContactUseCase, unblockContactUseCase, getBlockDetailUseCase);
  }
}
