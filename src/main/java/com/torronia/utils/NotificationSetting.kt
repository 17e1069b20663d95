/*
 * Keys for four notification toggles: message alerts, incoming-call alerts, message previews and
 * vibrate on ring. Each value is the constant's name in lower case.
 */
package com.torronia.utils

object NotificationSetting {
    const val MESSAGE_NOTIFICATION_SETTING = "message_notification_setting"
    const val INCOMING_CALL_NOTIFICATION_SETTING = "incoming_call_notification_setting"
    const val MESSAGE_PREVIEW_NOTIFICATION_SETTING = "message_preview_notification_setting"
    const val VIBRATE_ON_RING_NOTIFICATION_SETTING = "vibrate_on_ring_notification_setting"
}
