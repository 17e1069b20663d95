/*
 * Injects a SocketService's single field by resolving the WebSocketTokenUseCase provider inside
 * injectMembers. It writes the result through injectSocketTokenUseCase, which callers can also use
 * with an object they already hold.
 */
package com.torronia.network.websocket;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets socketTokenUseCase on a SocketService the system created.
 */
public final class SocketService_MembersInjector implements MembersInjector<SocketService> {
  private final Provider<WebSocketTokenUseCase> socketTokenUseCaseProvider;

  public SocketService_MembersInjector(Provider<WebSocketTokenUseCase> socketTokenUseCaseProvider) {
    this.socketTokenUseCaseProvider = socketTokenUseCaseProvider;
  }

  public static MembersInjector<SocketService> create(
      Provider<WebSocketTokenUseCase> socketTokenUseCaseProvider) {
    return new SocketService_MembersInjector(socketTokenUseCaseProvider);
  }

  @Override
  public void injectMembers(SocketService instance) {
    // The provider is read once per injection, so each service instance gets whatever it returns
    // at that time.
    injectSocketTokenUseCase(instance, socketTokenUseCaseProvider.get());
  }

  public static void injectSocketTokenUseCase(SocketService instance,
      WebSocketTokenUseCase socketTokenUseCase) {
    instance.socketTokenUseCase = socketTokenUseCase;
  }
}
