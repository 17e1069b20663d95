/*
 * Holds the "error" object of an error body; ApiUtils reads only message.
 */
package com.torronia.utils.api

import com.google.gson.annotations.SerializedName

data class Detail(
    @SerializedName("message") val message: String?,
    @SerializedName("detail") val detail: String?,
    @SerializedName("code") val code: String?
)
