/*
 * Holds an acquired number's id and digits as Gson reads them.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class AcquiredNumber(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String
)
