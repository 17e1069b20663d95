/*
 * Holds the access and refresh tokens that Gson reads from a device login response.
 */
package com.torronia.model.devices

import com.google.gson.annotations.SerializedName

data class DeviceLoginResponseBody(
    @SerializedName("accessToken")
    val accessToken: String,

    @SerializedName("refreshToken")
    val refreshToken: String
)
