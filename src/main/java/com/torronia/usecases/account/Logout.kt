/*
 * Logs out by reading the saved token once, removing the default-country setting and then sending
 * the refresh token to the repository. It returns whether the response succeeded, and the country
 * setting is gone either way.
 */
package com.torronia.usecases.account

import com.torronia.preferences.CountryDefaultPreference
import com.torronia.preferences.LoginPreference
import com.torronia.repository.AccountRepository
import com.torronia.services.dto.AccessTokenRequest

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class Logout @Inject constructor(
    private val loginPreference: LoginPreference,
    private val countryDefaultPreference: CountryDefaultPreference,
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(): Boolean {
        // first() suspends until the stored-token flow emits, then takes that single value and
        // stops collecting.
        val token = loginPreference.getSavedToken().first()
        countryDefaultPreference.removeDefaultCountrySetting()
        val data = AccessTokenRequest(token.refreshToken)
        return accountRepository.logout(data).isSuccessful
    }
}
