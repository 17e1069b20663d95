/*
 * Key strings for storing the user's id, full name and email.
 */
package com.torronia.utils

object UserPreferenceKeys {
    const val USER_PREFERENCE_KEY = "user_preference_key"
    const val  ID_KEY = "id_key"
    const val FULL_NAME_KEY = "full_name_key"
    const val EMAIL_KEY = "email_key"
}
