/*
 * Handles a logout broadcast by stopping the call notifications, clearing the stored caller number
 * and asking the dashboard to finish through a local broadcast. It then starts the QR login screen
 * as the root of a fresh task.
 */
package com.torronia.network

import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.torronia.extensions.stopCallingNotification
import com.torronia.extensions.stopOnGoingCallNotification
import com.torronia.services.GlobalListener
import com.torronia.ui.login.view.QrLoginActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Broadcast Receiver that stops call notifications and sends the user back to the login screen.
 */
@AndroidEntryPoint
class LogoutBroadcastReceiver : Hilt_LogoutBroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        context?.stopCallingNotification()
        context?.stopOnGoingCallNotification()
        val loginIntent = Intent(context, QrLoginActivity::class.java)
        // A receiver has no activity of its own, so the login screen needs NEW_TASK to start, and
        // CLEAR_TASK drops every earlier screen from the back stack.
        loginIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        GlobalListener.fcmCallerNumber = ""
        val finishDashboardIntent = Intent("com.dashboardActivity.FINISH_ACTIVITY")
        // Unlike the safe calls above, this line throws if context is null.
        LocalBroadcastManager.getInstance(context!!).sendBroadcast(finishDashboardIntent)
        TaskStackBuilder.create(context)
            // Add intents to be run in the backstack
            .addNextIntentWithParentStack(loginIntent)
            .startActivities()
    }

}
