package com.torronia.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.torronia.services.GlobalListener
import com.torronia.utils.SoundPoolManager

class IncomingCallDeleteReceiver : BroadcastReceiver() {

    // Stops the incoming call sound when the notification is dismissed.
    override fun onReceive(context: Context?, intent: Intent?) {
        // context!! throws if the broadcast arrives with a null context.
        SoundPoolManager.getInstance(context!!)?.stopPlaying()
        GlobalListener.isNotification = false
    }
}
