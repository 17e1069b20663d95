/*
 * Data holder for a Twilio access token string.
 */
package com.torronia.ui.calling.data

data class TwilioAccessToken(
    val access_token: String
)
