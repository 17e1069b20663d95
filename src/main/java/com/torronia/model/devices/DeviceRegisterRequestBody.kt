/*
 * Gson-mapped body with a token and a reRegister flag that defaults to false when omitted.
 */
package com.torronia.model.devices

import com.google.gson.annotations.SerializedName

data class DeviceRegisterRequestBody(
    @SerializedName("token")
    val token: String,

    @SerializedName("reRegister")
    val reRegister: Boolean = false
)
