/*
 * Keeps the signed-in user's id, email and full name in a Preferences DataStore and exposes them
 * as a flow. saveUserProfile writes all three keys in one edit transaction, getUserProfile turns
 * each stored snapshot into a SavedProfile with blanks for missing keys, and removeUserProfileData
 * wipes the store.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torronia.ui.dashboard.dto.ProfileResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

class UserPreferences @Inject constructor(private val context: Context) {

    data class SavedProfile(val id: String = "", val email: String = "", val fullName: String = "")

    companion object {
        /**
         * The delegate gives one DataStore per context for this file name, which the library
         * needs, since opening the same file twice fails.
         */
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "user_preference_key")

        val ID = stringPreferencesKey("id_key")
        val EMAIL = stringPreferencesKey("email_key")
        val FULL_NAME = stringPreferencesKey("full_name_key")
    }

    suspend fun saveUserProfile(profile: ProfileResponse) {
        context.dataStore.edit {
            it[ID] = profile.id
            it[EMAIL] = profile.user.email
            it[FULL_NAME] = profile.user.fullName
        }
    }

    fun getUserProfile(): Flow<SavedProfile> {
        // With conflate, a slow collector skips intermediate snapshots and receives only the
        // latest one.
        return context.dataStore.data.map {
            SavedProfile(
                id = it[ID] ?: "",
                email = it[EMAIL] ?: "",
                fullName = it[FULL_NAME] ?: ""
            )
        }.conflate()
    }

    suspend fun removeUserProfileData() {
        // clear drops every key in this store, not just the three profile keys.
        context.dataStore.edit { it.clear() }
    }
}
