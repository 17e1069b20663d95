/*
 * Maps the JSON keys iso2Code and countryCode onto alphaCode and countryCode through Gson's
 * SerializedName.
 */
package com.torronia.ui.dashboard.dto

import com.google.gson.annotations.SerializedName

data class CountryIdentificationResponse(
    @SerializedName("iso2Code") val alphaCode: String,
    @SerializedName("countryCode") val countryCode: String
)
