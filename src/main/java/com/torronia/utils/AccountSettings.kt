/*
 * Holds constant key strings for account settings, which are inlined at compile time wherever
 * used.
 */
package com.torronia.utils

object AccountSettings {
    const val VIBRATE_ON_CALL = "VIBRATE_ON_CALL"
    const val MESSAGE_ENABLE = "message_enable"
    const val MESSAGE_PREVIEW = "message_preview"
    const val STATUS = "status"
}
