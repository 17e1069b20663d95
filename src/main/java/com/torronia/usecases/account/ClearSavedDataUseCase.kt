/*
 * Wipes the user's local data. Every table of the injected database is cleared first, and then all
 * entries are removed from the UserPreferences data store.
 */
package com.torronia.usecases.account

import android.content.Context

import androidx.datastore.preferences.core.edit

import com.torronia.di.Db
import com.torronia.preferences.UserPreferences

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

class ClearSavedDataUseCase @Inject constructor(
    private val db: Db, @ApplicationContext
    private val context: Context
) {
    suspend operator fun invoke() {
        db.clearAllTables()
        with(UserPreferences) { context.dataStore }.edit {
            it.clear()
        }
    }
}
