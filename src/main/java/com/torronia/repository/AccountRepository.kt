/*
 * Groups account-level actions. The active flag and the vibrate-on-call setting are read or
 * written through the two preference stores, and logout goes to the remote API. Preference writes
 * are suspend calls, so callers must run them from a coroutine.
 */
package com.torronia.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.preferences.AccountPreference
import com.torronia.preferences.NotificationSettingPreference
import com.torronia.services.dto.AccessTokenRequest
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class AccountRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val accountPreference: AccountPreference,
    private val notificationSettingPreference: NotificationSettingPreference
) : SafeApiCall() {

    /**
     * Hands back the preference's Flow directly; this repository caches nothing.
     */
    fun getAccountStatus(): Flow<Boolean> = accountPreference.getStatus()

    suspend fun setAccountStatus(isActive: Boolean) = accountPreference.setStatus(isActive)

    suspend fun setVibrateOnCall(value: Boolean) =
        notificationSettingPreference.setVibrateOnCallNotificationSetting(value)

    suspend fun removeAccountSettingPreferences() =
        accountPreference.removeAccountSettingPreferences()

    /**
     * This call is not wrapped in safeApiCall, so the raw Response comes back and any exception
     * thrown by the request reaches the caller.
     */
    suspend fun logout(accessTokenRequest: AccessTokenRequest): Response<MasterResponse<Any>> {
        return apiInterface.logout(accessTokenRequest)
    }
}
