/*
 * Supplies SendMessage objects to Dagger, building each from a MessageRepository that the stored
 * provider yields at the moment get() is called.
 */
package com.torronia.usecases.message;

import com.torronia.repository.MessageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessage_Factory implements Factory<SendMessage> {
  private final Provider<MessageRepository> messageRepositoryProvider;

  public SendMessage_Factory(Provider<MessageRepository> messageRepositoryProvider) {
    this.messageRepositoryProvider = messageRepositoryProvider;
  }

  @Override
  public SendMessage get() {
    return newInstance(messageRepositoryProvider.get());
  }

  public static SendMessage_Factory create(
      Provider<MessageRepository> messageRepositoryProvider) {
    return new SendMessage_Factory(messageRepositoryProvider);
  }

  /**
   * Lets callers that already hold a repository build a SendMessage directly, skipping the
   * provider.
   */
  public static SendMessage newInstance(MessageRepository messageRepository) {
    return new SendMessage(messageRepository);
  }
}
