/*
 * Request naming both call numbers, sent with device type "android" unless the caller overrides
 * it.
 */
package com.torronia.services.dto

data class CallServiceTokenRequest(
    val from_number: String,
    val to_number: String,
    val device_type: String = "android"
)
