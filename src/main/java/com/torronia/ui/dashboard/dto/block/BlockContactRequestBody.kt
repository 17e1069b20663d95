/*
 * Request body for blocking a number from a given acquired number.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class BlockContactRequestBody(
    @SerializedName("acquiredNumberId")
    val id: String,
    @SerializedName("contactNumber")
    val number: String
)
