package com.torronia.ui.login.dto

/**
 * The token pair a login returns; LoginPreference stores it under the same two names.
 */
data class LoginResponse(
    val accessToken: String,
    val refreshToken: String
)
