/*
 * Request payload that carries only a refresh token.
 */
package com.torronia.services.dto

data class AccessTokenRequest(
    val refreshToken: String,
)
