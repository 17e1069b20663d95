/*
 * Passes the repository's Boolean account-status flow through unchanged, so callers collect
 * exactly what the repository emits.
 */
package com.torronia.usecases.account

import com.torronia.repository.AccountRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetAccountStatus @Inject constructor(
    private val accountRepository: AccountRepository
) {
    operator fun invoke(): Flow<Boolean> = accountRepository.getAccountStatus()
}
