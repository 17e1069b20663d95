/*
 * Keeps four on/off notification toggles in one Preferences DataStore, with a suspend getter and
 * setter for each and one call that wipes them all. Each getter takes the first snapshot of the
 * store's data flow, so a read returns the current value once rather than following later changes.
 * Every toggle reads as true when unset.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NotificationSettingPreference @Inject constructor(
    private val context: Context
) {
    companion object {
        /**
         * Declared in the companion, so all instances share one DataStore for this file name;
         * DataStore does not allow two active instances on the same file.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "notification_setting_key")
        val MESSAGE_NOTIFICATION = booleanPreferencesKey("message_notification_setting")
        val MESSAGE_PREVIEW_NOTIFICATION =
            booleanPreferencesKey("message_preview_notification_setting")
        val INCOMING_CALL_NOTIFICATION =
            booleanPreferencesKey("incoming_call_notification_setting")
        val VIBRATE_ON_RING_NOTIFICATION =
            booleanPreferencesKey("vibrate_on_ring_notification_setting")
    }

    suspend fun getMessageNotificationSetting(): Boolean {
        // A missing key maps to true, so a fresh install reads as enabled; first() waits until the
        // file has loaded, then stops collecting.
        return context.dataStore.data.map { preferences -> preferences[MESSAGE_NOTIFICATION] ?: true }
            .first()
    }

    suspend fun setMessageNotificationSetting(isEnabled: Boolean?) {
        // edit applies the change atomically and suspends until it is written; null is stored as
        // true, re-enabling the toggle rather than removing the key.
        context.dataStore.edit { preferences ->
            preferences[MESSAGE_NOTIFICATION] = isEnabled ?: true
        }
    }

    suspend fun getMessagePreviewNotificationSetting(): Boolean {
        return context.dataStore.data.map { preferences ->
            preferences[MESSAGE_PREVIEW_NOTIFICATION] ?: true
        }.first()
    }

    suspend fun setMessagePreviewNotificationSetting(isEnabled: Boolean?) {
        context.dataStore.edit { preferences ->
            preferences[MESSAGE_PREVIEW_NOTIFICATION] = isEnabled ?: true
        }
    }

    suspend fun getIncomingNotificationSetting(): Boolean {
        return context.dataStore.data.map { preferences ->
            preferences[INCOMING_CALL_NOTIFICATION] ?: true
        }.first()
    }

    suspend fun setIncomingNotificationSetting(isEnabled: Boolean?) {
        context.dataStore.edit { preferences ->
            preferences[INCOMING_CALL_NOTIFICATION] = isEnabled ?: true
        }
    }

    suspend fun getVibrateOnCallNotificationSetting(): Boolean {
        return context.dataStore.data.map { preferences ->
            preferences[VIBRATE_ON_RING_NOTIFICATION] ?: true
        }.first()
    }

    suspend fun setVibrateOnCallNotificationSetting(isEnabled: Boolean?) {
        context.dataStore.edit { preferences ->
            preferences[VIBRATE_ON_RING_NOTIFICATION] = isEnabled ?: true
        }
    }

    suspend fun removeAccountSettingPreferences() {
        // Removes every key in this file, so afterwards all four getters fall back to true.
        context.dataStore.edit { preferences ->
           preferences.clear()
        }
    }
}
