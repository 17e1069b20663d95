/*
 * Device type and both call numbers, all required and with no defaults.
 */
package com.torronia.services.dto

data class VoipTokenRequest(
    val deviceType: String,
    val fromNumber: String,
    val toNumber: String
)
