/*
 * Stores login tokens and SIP credentials in one Preferences DataStore and exposes them as flows.
 * Save methods write their key pairs in one edit, and getters map each store emission into a
 * response object, using empty strings for missing keys. removeToken clears the whole store, SIP
 * entries included.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torronia.services.dto.CallServiceTokenResponse
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.ui.login.dto.LoginResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class LoginPreference @Inject constructor(private val context: Context) {
    companion object {
        /**
         * DataStore allows only one active instance per file in a process, so this single
         * companion delegate must stay the only one for this file.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore("token_key")
        val ACCESS_TOKEN = stringPreferencesKey("access_token")
        val REFRESH_TOKEN = stringPreferencesKey("refresh_token")

        val TELNYX_SIP_USER = stringPreferencesKey("telnyx_sip_username")
        val TELNYX_SIP_PASSWORD = stringPreferencesKey("telnyx_sip_password")
    }

    suspend fun saveToken(loginResponse: LoginResponse) {
        // Both tokens are written in one transaction, so collectors never see one token updated
        // without the other.
        context.dataStore.edit { preferences ->
            preferences[REFRESH_TOKEN] = loginResponse.refreshToken
            preferences[ACCESS_TOKEN] = loginResponse.accessToken
        }
    }

    fun getSavedToken(): Flow<LoginResponse> {
        return context.dataStore.data
            .map { preferences ->
                val accessToken = preferences[ACCESS_TOKEN] ?: ""
                val refreshToken = preferences[REFRESH_TOKEN] ?: ""
                LoginResponse(accessToken, refreshToken)
            }
    }

    suspend fun removeToken() {
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }

    suspend fun saveSip(data: VoipTokenResponse) {
        context.dataStore.edit { preferences ->
            preferences[TELNYX_SIP_USER] = data.username
            preferences[TELNYX_SIP_PASSWORD] = data.password
        }
    }

    fun getSip(): Flow<CallServiceTokenResponse> {
        return context.dataStore.data
            .map { preferences ->
                val sipUser = preferences[TELNYX_SIP_USER] ?: ""
                val sipPassword = preferences[TELNYX_SIP_PASSWORD] ?: ""
                // Only the username and password are stored; the other five positional arguments
                // get empty strings.
                CallServiceTokenResponse(sipUser, "", "", sipPassword, "", "", "")
            }
    }

}
