/*
 * Gson-mapped pair of a deviceId and a code, read from JSON by these field names.
 */
package com.torronia.model.devices

import com.google.gson.annotations.SerializedName

data class DeviceRegisterResponseBody(
    @SerializedName("deviceId")
    val deviceId: String,

    @SerializedName("code")
    val code: String
)
