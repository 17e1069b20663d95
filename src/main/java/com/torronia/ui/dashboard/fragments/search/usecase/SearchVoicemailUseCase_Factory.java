/*
 * Creates SearchVoicemailUseCase instances from a SearchRepository provider. get obtains a
 * repository and passes it to newInstance, which invokes the use case constructor. Callers holding
 * a repository can use newInstance directly.
 */
package com.torronia.ui.dashboard.fragments.search.usecase;

import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchVoicemailUseCase_Factory implements Factory<SearchVoicemailUseCase> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  public SearchVoicemailUseCase_Factory(Provider<SearchRepository> searchRepositoryProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public SearchVoicemailUseCase get() {
    // No caching happens here: every call yields a distinct use case around whatever repository
    // the provider returns.
    return newInstance(searchRepositoryProvider.get());
  }

  public static SearchVoicemailUseCase_Factory create(
      Provider<SearchRepository> searchRepositoryProvider) {
    return new SearchVoicemailUseCase_Factory(searchRepositoryProvider);
  }

  public static SearchVoicemailUseCase newInstance(SearchRepository searchRepository) {
    return new SearchVoicemailUseCase(searchRepository);
  }
}
