/*
 * Gson target for an error body; the JSON "error" key fills detail.
 */
package com.torronia.utils.api

import com.google.gson.annotations.SerializedName

data class ErrorResponse(
    @SerializedName("status") val status: Int,
    @SerializedName("error") val detail: Detail?,
)
