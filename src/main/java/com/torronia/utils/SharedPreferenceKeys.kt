/*
 * Gathers the key strings under which tokens, a device id and SIP credentials are stored.
 */
package com.torronia.utils

object SharedPreferenceKeys {
    const val TOKEN_KEY = "token_key"
    const val DEVICE_ID = "device_id"
    const val REFRESH_TOKEN_KEY = "refresh_token"
    const val ACCESS_TOKEN_KEY = "access_token"
    const val TELNYX_SIP_USERNAME = "telnyx_sip_username"
    const val TELNYX_SIP_PASSWORD = "telnyx_sip_password"
}
