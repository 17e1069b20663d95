/*
 * Handles taps on call and message notification actions, reading the action plus the callInvite
 * and serviceProvider extras from the intent. "accept" opens ReceiveCallActivity with the invite.
 * "reject" ends the call through the Twilio invite or through the shared Telnyx instance,
 * depending on the provider. "incomingMessage" reopens SplashActivity with the message details.
 * "call_ended" ends the Twilio state and stops ringing. Any other action does nothing.
 */
package com.torronia.services

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import com.torronia.extensions.INCOMING_CALL_NOTIFICATION_ID
import com.torronia.extensions.stopCallingNotification
import com.torronia.ui.calling.activtiy.ReceiveCallActivity
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.ui.login.view.SplashActivity
import com.twilio.voice.CallInvite

private const val TAG = "NotificationBroadcast"

class NotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action
        // This is null when the intent or its extras are missing, so Telnyx and message actions
        // can arrive without an invite.
        val callInvite = intent?.extras?.getParcelable<CallInvite?>("callInvite")
        val serviceProvider = intent?.extras?.getString("serviceProvider")



        Log.i(TAG, "onReceive: $action  callInvite: $callInvite")

        when (action) {

            "accept" -> {
                Log.i(TAG, "onReceive: accept")
                val intent = Intent(context, ReceiveCallActivity::class.java)
                intent.putExtra("callInvite",callInvite)
                intent.putExtra("action","accept")
                // The new-task flag is needed because the activity is started from a receiver
                // context rather than from an activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
               context?.startActivity(intent)

            }

            "reject" -> {
                // A missing or unknown provider makes reject a no-op.
                if (serviceProvider == "twilio") {
                    callInvite?.reject(context!!)
                    SoundPlayerService.stopRingtone(context!!)
                    TwilioState.actionEndCall(true)
                  val  notificationManager =
                        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

                    // Removes the incoming call notification and clears the shared flag so later
                    // code sees no notification showing.
                    notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                    GlobalListener.isNotification = false
                } else if (serviceProvider == "telnyx") {


                    GlobalListener.telnyx.endCall()
                    context?.stopCallingNotification()

                }


            }

            "incomingMessage" -> {
                Log.i(TAG, "onReceive: onMessageReceived")
                  val messageDetails: MessagePushNotificationDto? = intent?.extras?.getParcelable("messageDetails")
                // Without message details, no screen is opened.
                if (messageDetails != null) {
                    val intent = Intent(context, SplashActivity::class.java)
                    intent.putExtra("messageDetails", messageDetails)
                    intent.action = "incomingMessage"
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    if (context != null)
                        context.startActivity(intent)
                }

            }

            "call_ended" -> {
            Log.i(TAG, "onReceive: called")
                TwilioState.actionEndCall(true)
                SoundPlayerService.stopRingtone(context!!)

            }
        }
    }
}
