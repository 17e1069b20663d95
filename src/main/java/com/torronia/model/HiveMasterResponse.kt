/*
 * Gson-mapped reply envelope: an integer status, message text and a typed data payload.
 */
package com.torronia.model

import com.google.gson.annotations.SerializedName

data class HiveMasterResponse<T>(
    @SerializedName("status")
    val status: Int,

    @SerializedName("message")
    val message: String,

    @SerializedName("data")
    val data: T
)
