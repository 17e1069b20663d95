/*
 * Stores the account's online status in a Preferences DataStore attached to the Context. It reads
 * the status either as a continuous flow or as a single value, and can erase every stored key.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class AccountPreference @Inject constructor(
    private val context: Context
) {

    suspend fun setStatus(
        isOnline: Boolean?
    ) {
        // A null argument is stored as true, the same default the readers use when the key is
        // missing.
        context.dataStore.edit { preference ->
            preference[STATUS] =
                isOnline ?: true
        }
    }

    fun getStatus() = context.dataStore.data.map { preference ->
        preference[STATUS] ?: true
    }.conflate()

    suspend fun getStatusForNotification() = context.dataStore.data.map { preference ->
        preference[STATUS] ?: true
    }.first()

    suspend fun removeAccountSettingPreferences() {
        // Clears every key in this store, so later status reads fall back to true.
        context.dataStore.edit { preference ->
            preference.clear()
        }
    }

    companion object {
        val Context.dataStore by preferencesDataStore(name = ACCOUNT_SETTING_KEY)
        val STATUS = booleanPreferencesKey("status")
        private const val ACCOUNT_SETTING_KEY = "account_setting_key"
    }
}
