/*
 * Supplies ChatBoxViewModel objects to Dagger from four providers: a dashboard repository, a
 * contact use case, a conversation use case and a send-message use case. get resolves each
 * provider and passes the results to newInstance, which forwards them to the view model
 * constructor in the same order. create is a static route to the same constructor.
 */
package com.torronia.ui.dashboard.viewmodel;

import com.torronia.ui.dashboard.repository.DashboardRepository;
import com.torronia.usecases.contact.GetContactUseCase;
import com.torronia.usecases.message.GetConversationUseCase;
import com.torronia.usecases.message.SendMessage;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatBoxViewModel_Factory implements Factory<ChatBoxViewModel> {
  private final Provider<DashboardRepository> dashboardRepositoryProvider;

  private final Provider<GetContactUseCase> getContactUseCaseProvider;

  private final Provider<GetConversationUseCase> getConversationUseCaseProvider;

  private final Provider<SendMessage> sendMessageUseCaseProvider;

  public ChatBoxViewModel_Factory(Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessage> sendMessageUseCaseProvider) {
    this.dashboardRepositoryProvider = dashboardRepositoryProvider;
    this.getContactUseCaseProvider = getContactUseCaseProvider;
    this.getConversationUseCaseProvider = getConversationUseCaseProvider;
    this.sendMessageUseCaseProvider = sendMessageUseCaseProvider;
  }

  @Override
  public ChatBoxViewModel get() {
    // Each call returns a new ChatBoxViewModel, with the repository fetched first and the
    // send-message use case last.
    return newInstance(dashboardRepositoryProvider.get(), getContactUseCaseProvider.get(), getConversationUseCaseProvider.get(), sendMessageUseCaseProvider.get());
  }

  public static ChatBoxViewModel_Factory create(
      Provider<DashboardRepository> dashboardRepositoryProvider,
      Provider<GetContactUseCase> getContactUseCaseProvider,
      Provider<GetConversationUseCase> getConversationUseCaseProvider,
      Provider<SendMessage> sendMessageUseCaseProvider) {
    return new ChatBoxViewModel_Factory(dashboardRepositoryProvider, getContactUseCaseProvider, getConversationUseCaseProvider, sendMessageUseCaseProvider);
  }

  /**
   * Takes ready dependencies rather than providers, so it can build a view model without a Dagger
   * graph. The four parameter types all differ, so a swapped argument fails to compile.
   */
  public static ChatBoxViewModel newInstance(DashboardRepository dashboardRepository,
      GetContactUseCase getContactUseCase, GetConversationUseCase getConversationUseCase,
      SendMessage sendMessageUseCase) {
    return new ChatBoxViewModel(dashboardRepository, getContactUseCase, getConversationUseCase, sendMessageUseCase);
  }
}
