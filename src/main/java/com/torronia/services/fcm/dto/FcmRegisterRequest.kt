/*
 * Holds a device id and its push registration token as one request value.
 */
package com.torronia.services.fcm.dto

data class FcmRegisterRequest(
    val deviceId: String,
    val registrationToken: String
)
