/*
 * Gson-mapped pair of a device id, serialized under the JSON key "device", and a code.
 */
package com.torronia.model.devices

import com.google.gson.annotations.SerializedName

data class DeviceLoginRequestBody(
    @SerializedName("device")
    val deviceId: String,

    @SerializedName("code")
    val code: String
)
