/*
 * Stores a single device id string in its own Preferences DataStore file; saveDeviceId writes it
 * and getDeviceId streams it back as a Flow.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DevicePreference @Inject constructor(private val context: Context) {

    companion object {
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "DeviceKey"
        )
        val DEVICE_ID = stringPreferencesKey("DeviceId")
    }

    suspend fun saveDeviceId(
        deviceId: String
    ) {
        // Overwrites any earlier id, and the call suspends until the edit completes.
        context.dataStore.edit { preferences ->
            preferences[DEVICE_ID] = deviceId
        }
    }

    fun getDeviceId(): Flow<String> {
        // Emits "" until an id has been saved, then a new value after each later save.
        return context.dataStore.data.map { preferences ->
            preferences[DEVICE_ID] ?: ""
        }
    }
}
