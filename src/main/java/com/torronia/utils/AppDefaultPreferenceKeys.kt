/*
 * Holds nine constant key strings. Three are setting keys whose values end in "_key", and six
 * COUNTRY_ constants have short lowercase values such as "name" and "id".
 */
package com.torronia.utils

object AppDefaultPreferenceKeys {
    const val DEFAULT_COUNTRY_SETTING_KEY = "country_app_default_key"
    const val ACCOUNT_SETTING_KEY = "account_setting_key"
    const val NOTIFICATION_SETTING_KEY = "notification_setting_key"
    const val COUNTRY_NAME = "name"
    const val COUNTRY_FLAG_URL = "flagurl"
    const val COUNTRY_DIALING_CODE = "dialingcode"
    const val COUNTRY_ALPHA_CODE = "alphatwocode"
    const val COUNTRY_ID = "id"
    const val COUNTRY_SID = "sid"
}
