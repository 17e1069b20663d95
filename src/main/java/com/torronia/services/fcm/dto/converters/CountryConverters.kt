/*
 * Converts a Country to a JSON string and back, creating a new Gson instance on each call and
 * using a TypeToken for the target type.
 */
package com.torronia.services.fcm.dto.converters

import com.torronia.room.entities.Country
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CountryConverters {
    fun fromCountryJson(country: Country): String {
        return Gson().toJson(country)
    }

    fun toCountry(jsonCountry: String): Country {
        val countryType = object : TypeToken<Country>() {}.type
        return Gson().fromJson(jsonCountry, countryType)
    }
}
