/*
 * Call service credentials response in which every field is nullable and only fcm can change after
 * creation.
 */
package com.torronia.services.dto

data class CallServiceTokenResponse(
    val username: String?,
    val access_token: String?,
    val id: String?,
    val password: String?,
    val provider: String?,
    val call_id: String?,
    var fcm: String?,
)
