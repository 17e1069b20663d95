/*
 * Builds GetConversationUseCase objects for Dagger, handing each one a MessageRepository taken
 * from a provider; get() asks the provider on every call and passes the result to newInstance.
 */
package com.torronia.usecases.message;

import com.torronia.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationUseCase_Factory implements Factory<GetConversationUseCase> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public GetConversationUseCase_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public GetConversationUseCase get() {
    // Each call makes a new use case; whether they share one repository depends on how the
    // provider is bound.
    return newInstance(messageRepositoryProvider.get());
  }

  public static GetConversationUseCase_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new GetConversationUseCase_Factory(messageRepositoryProvider);
  }

  public static GetConversationUseCase newInstance(MessageRepository messageRepository) {
    return new GetConversationUseCase(messageRepository);
  }
}
