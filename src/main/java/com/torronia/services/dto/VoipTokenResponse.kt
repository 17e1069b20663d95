/*
 * Carries the access token, login credentials and provider name, with mutable fcm and error
 * fields.
 */
package com.torronia.services.dto

data class VoipTokenResponse (
    val accessToken: String,
    val password: String,
    val provider: String,
    val username: String,
    var fcm: String,
    var error:String
) {
}
