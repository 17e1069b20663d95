/*
 * Broadcast receiver that only logs each intent it receives; the push service sends its call_ended
 * broadcast to a different receiver with the same name.
 */
package com.torronia.services.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

class NotificationBroadcastReceiver: BroadcastReceiver() {
    val TAG: String = "NotificationBroadcastReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        Log.i(TAG, "onReceive: ")
    }
}
