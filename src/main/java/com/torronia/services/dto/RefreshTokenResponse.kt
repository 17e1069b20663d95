package com.torronia.services.dto

/**
 * The new token pair returned for a refresh token.
 */
data class RefreshTokenResponse(
    val accessToken: String,
    val refreshToken: String
)
