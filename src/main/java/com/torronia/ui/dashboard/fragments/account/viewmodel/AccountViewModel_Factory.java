/*
 * Creates AccountViewModel instances from five providers: GetSavedUserUseCase, GetAccountStatus,
 * ClearSavedDataUseCase, AccountRepository and Logout. The providers are captured once, through
 * the constructor or create. Each get call pulls one value from every provider in that order and
 * passes them to newInstance, which calls the view model's constructor with the same argument
 * order. newInstance can also be called directly with ready-made dependencies and skips the
 * providers.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel;

import com.torronia.repository.AccountRepository;
import com.torronia.usecases.account.ClearSavedDataUseCase;
import com.torronia.usecases.account.GetAccountStatus;
import com.torronia.usecases.account.Logout;
import com.torronia.usecases.user.GetSavedUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<GetSavedUserUseCase> getSavedUserUseCaseProvider;

  private final Provider<GetAccountStatus> getAccountStatusProvider;

  private final Provider<ClearSavedDataUseCase> clearSavedDataUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<Logout> logoutProvider;

  public AccountViewModel_Factory(Provider<GetSavedUserUseCase> getSavedUserUseCaseProvider,
      Provider<GetAccountStatus> getAccountStatusProvider,
      Provider<ClearSavedDataUseCase> clearSavedDataUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Logout> logoutProvider) {
    this.getSavedUserUseCaseProvider = getSavedUserUseCaseProvider;
    this.getAccountStatusProvider = getAccountStatusProvider;
    this.clearSavedDataUseCaseProvider = clearSavedDataUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.logoutProvider = logoutProvider;
  }

  @Override
  public AccountViewModel get() {
    // Every call builds a new view model and asks each provider again, so any sharing of
    // dependencies comes from the providers' scopes; nothing is cached here.
    return newInstance(getSavedUserUseCaseProvider.get(), getAccountStatusProvider.get(), clearSavedDataUseCaseProvider.get(), accountRepositoryProvider.get(), logoutProvider.get());
  }

  public static AccountViewModel_Factory create(
      Provider<GetSavedUserUseCase> getSavedUserUseCaseProvider,
      Provider<GetAccountStatus> getAccountStatusProvider,
      Provider<ClearSavedDataUseCase> clearSavedDataUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider, Provider<Logout> logoutProvider) {
    return new AccountViewModel_Factory(getSavedUserUseCaseProvider, getAccountStatusProvider, clearSavedDataUseCaseProvider, accountRepositoryProvider, logoutProvider);
  }

  public static AccountViewModel newInstance(GetSavedUserUseCase getSavedUserUseCase,
      GetAccountStatus getAccountStatus, ClearSavedDataUseCase clearSavedDataUseCase,
      AccountRepository accountRepository, Logout logout) {
    // The argument order must match the AccountViewModel constructor. If that constructor changes,
    // this call, get and the fields must change with it.
    return new AccountViewModel(getSavedUserUseCase, getAccountStatus, clearSavedDataUseCase, accountRepository, logout);
  }
}
