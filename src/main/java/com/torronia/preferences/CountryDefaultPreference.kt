/*
 * Keeps one default country in a Preferences DataStore and rebuilds it as a Country.
 * saveDefaultCountry writes the fields, getDefaultCountry maps each stored snapshot back and fills
 * absent keys with United States values, and removeDefaultCountrySetting clears every key so later
 * reads fall back to those values again.
 */
package com.torronia.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.torronia.room.entities.Country
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map

class CountryDefaultPreference @Inject constructor(private val context: Context) {
    companion object {
        val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
            name = "country_app_default_key"
        )
        val COUNTRY_SID = stringPreferencesKey("sid")
        val COUNTRY_ALPHA_CODE = stringPreferencesKey("alphatwocode")
        val COUNTRY_DIAL_CODE = stringPreferencesKey("dialingcode")
        val COUNTRY_FLAG_URL = stringPreferencesKey("flagurl")
        val COUNTRY_ID = stringPreferencesKey("id")
        val COUNTRY_NAME = stringPreferencesKey("name")
    }

    /**
     * Null fields are stored as "", and the fallbacks in getDefaultCountry fire only for absent
     * keys, so a saved null alphaCode reads back as "" rather than "US". COUNTRY_SID is not
     * written here.
     */
    suspend fun saveDefaultCountry(
        country: Country
    ) {
        context.dataStore.edit { preferences ->
            preferences[COUNTRY_ALPHA_CODE] = country.alphaCode ?: ""
            preferences[COUNTRY_DIAL_CODE] = country.dialingCode ?: ""
            preferences[COUNTRY_FLAG_URL] = country.flagUrl ?: ""
            preferences[COUNTRY_ID] = country.id
            preferences[COUNTRY_NAME] = country.name ?: ""
        }
    }

    fun getDefaultCountry(): Flow<Country> {
        return context.dataStore.data.map { preferences ->
            val id = preferences[COUNTRY_SID] ?: UUID.randomUUID().toString()
            Country(
                id,
                preferences[COUNTRY_ALPHA_CODE] ?: "US",
                preferences[COUNTRY_DIAL_CODE] ?: "+1",
                preferences[COUNTRY_FLAG_URL] ?: "https://flagcdn.com/w160/us.webp",
                preferences[COUNTRY_ID] ?: "af001552-8a82-11ee-a107-7bdade5db407",
                preferences[COUNTRY_NAME] ?: "United States of America"
            )
        }.conflate()
    }

    suspend fun removeDefaultCountrySetting() {
        context.dataStore.edit { preferences ->
            preferences.clear()
        }
    }
}
