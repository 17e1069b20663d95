/*
 * Receives Firebase pushes and routes each one to Twilio, message or Telnyx handling. Twilio Voice
 * sees the data map first: an invite starts TwilioCallService, and a cancellation stops the
 * ringtone, clears the incoming-call notification and broadcasts call_ended. Pushes that Twilio
 * rejects are checked by their type key. Message payloads become a DTO that is posted to FcmBody
 * and broadcast to FcmMessageReceiver, and Call payloads record the caller number in
 * GlobalListener. Rejected pushes that get through this without an exception then go to
 * checkTelnyxFcm. It starts TelnyxCallService only when the metadata caller matches the stored
 * number, so the Call push must be handled before its Telnyx check.
 */
package com.torronia.services.fcm

import android.app.NotificationManager
import android.content.Intent
import android.util.Log
import com.torronia.extensions.INCOMING_CALL_NOTIFICATION_ID
import com.torronia.notification.FcmMessageReceiver
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.preferences.ContactDao
import com.torronia.services.GlobalListener
import com.torronia.services.SoundPlayerService
import com.torronia.services.TelnyxCallService
import com.torronia.services.TwilioCallService
import com.torronia.services.TwilioState
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.data.FcmNewCall
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.telnyx.webrtc.sdk.model.PushMetaData
import com.telnyx.webrtc.sdk.utilities.toJsonString
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.json.JSONObject

private const val TAG = "TorroniaFirebaseMessagin"

@AndroidEntryPoint
class TorroniaFirebaseMessagingService : Hilt_TorroniaFirebaseMessagingService() {

    /**
     * Hilt fills this when the service is created, so it must not be read before then.
     */
    @Inject
    lateinit var contactDao: ContactDao

    override fun onMessageReceived(message: RemoteMessage) {

        super.onMessageReceived(message)
        Log.i(TAG, "onMessageReceived: ${message.data}")
        // A push with an empty data map, such as one that carries only a notification, is logged
        // and nothing else happens.
        if (message.data.isNotEmpty()) {
            // handleMessage returns true only for Twilio Voice payloads, and then calls one of the
            // listener methods. A false result sends the map through the app's own type checks
            // below.
            val valid: Boolean =
                Voice.handleMessage(
                    this, message.data,
                    object : MessageListener {
                        // Passes the invite to TwilioCallService in the callInvite extra, then
                        // signals TwilioState with false; a cancellation passes true instead.
                        override fun onCallInvite(
                            callInvite: CallInvite
                        ) {
                            Log.i(TAG, "onCallInvite: $callInvite")
                            val intent =
                                Intent(
                                    applicationContext,
                                    TwilioCallService::class.java
                                )
                            intent.putExtra(
                                "callInvite", callInvite
                            )
                            startService(intent)
                            TwilioState.actionEndCall(
                                false
                            )
                        }

                        override fun onCancelledCallInvite(
                            cancelledCallInvite:
                            CancelledCallInvite,
                            callException: CallException?
                        ) {
                            Log.d(TAG, "onCancelledCallInvite: ")
                            // A cancellation undoes the ringing in this order: ringtone off,
                            // incoming-call notification removed by its shared id, call_ended
                            // broadcast, TwilioState told true, notification flag cleared.
                            SoundPlayerService.stopRingtone(applicationContext)
                            val notificationManager =
                                getSystemService(
                                    NOTIFICATION_SERVICE
                                ) as NotificationManager
                            notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
                            val sendBroadcastIntent =
                                Intent(
                                    applicationContext,
                                    com.torronia.services.NotificationBroadcastReceiver::class.java
                                )
                            // Explicit intent to the receiver in com.torronia.services, not the
                            // same-named class in this package.
                            sendBroadcastIntent.action =
                                "call_ended"
                            applicationContext.sendBroadcast(
                                sendBroadcastIntent
                            )
                            TwilioState.actionEndCall(
                                true
                            )
                            GlobalListener.isNotification = false
                        }
                    }
                )
            // A valid Twilio payload has already been handled by the listener, so nothing else
            // runs for it.
            if (valid) {
                Log.i(TAG, "onMessageReceived: valid fcm")
            } else {
                try {
                    if (message.data["type"] == "Message") {

                        // The data map becomes a JSON string that Gson parses. The property names
                        // of MessagePushNotificationDto must therefore match the push keys, and
                        // Gson fills no field whose key is missing.
                        val jsonString = message.data.toJsonString()
                        val messageResponse =
                            Gson().fromJson(
                                jsonString,
                                MessagePushNotificationDto::class.java
                            )
                        // postValue is needed because this callback runs off the main thread;
                        // observers get the latest value on the main thread.
                        FcmBody.messageBody.postValue(messageResponse)
                        val intent =
                            Intent(
                                applicationContext,
                                FcmMessageReceiver::class.java
                            )
                        // The DTO is sent as an intent extra, so it must be Serializable or
                        // Parcelable.
                        intent.putExtra(
                            "messageResponse",
                            messageResponse
                        )
                        Log.i(TAG, "onMessageReceived: called$messageResponse")
                        sendBroadcast(intent)
                    }
                    else if(message.data["type"] == "Call"){
                        // The number is stored without plus signs for the later caller check. If
                        // from_number is missing, this line throws, and checkTelnyxFcm is skipped
                        // for this push.
                        GlobalListener.fcmCallerNumber =
                            message.data["from_number"]!!.replace("+", "")
                    }
                    // Also runs for Message pushes and for pushes with no type.
                    checkTelnyxFcm(message)


                } catch (e: Exception) {
                    // Any parse or lookup failure is printed and the push is dropped.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds call details from the Telnyx push metadata and starts TelnyxCallService when the
     * caller is the announced one.
     */
    private fun checkTelnyxFcm(message: RemoteMessage) {
        try {
            // The current Telnyx client is disconnected before the metadata is read. This happens
            // even for pushes that turn out to have no metadata.
            GlobalListener.telnyx.telnyxClient?.onDisconnect()
            // metadata is a JSON string nested inside the data map. getString throws when the key
            // is absent, which ends this method in the catch.
            val data = JSONObject(
                message.data
            ).getString(
                "metadata"
            )
            val txPushMetaData =
                Gson().fromJson(
                    data, PushMetaData::class.java
                )
            Log.i(TAG, "checkTelnyxFcm: $txPushMetaData")


            // Only the literal incoming and the caller number from the metadata are given; every
            // other position is empty or null.
            val fcmCall =
                FcmNewCall(
                    "",
                    null,
                    "incoming",
                    null,
                    txPushMetaData.callerNumber,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null
                )
            // Copies the call's from_number and to_number into CallDetails and leaves the other
            // fields null.
            val callData =
                CallDetails(
                    null,
                    null,
                    fcmCall.from_number,
                    null,
                    null,
                    fcmCall.to_number
                )
            val intent = Intent(applicationContext, TelnyxCallService::class.java)
            intent.putExtra("callDetails", callData)
            // The metadata is passed on as a JSON string, not as an object extra.
            intent.putExtra("txPushData", txPushMetaData.toJsonString())
            intent.putExtra("callData", fcmCall)
            // Only start the call service for the caller announced by the preceding "Call" push
            if (GlobalListener.fcmCallerNumber == fcmCall.from_number)
                // For example, a Call push with from_number +15550100 stores 15550100, so the
                // service starts only if the metadata callerNumber is exactly 15550100. A number
                // stored by an earlier push also counts as a match.
                startService(intent)

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * The refreshed token is only logged; nothing here stores or sends it.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.i(TAG, "onNewToken: $token")
    }

}
