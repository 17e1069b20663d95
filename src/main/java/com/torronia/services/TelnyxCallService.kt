/*
 * Handles a call push for the Telnyx calling stack by reading call extras from the start intent,
 * prefixing the caller number with "+", looking up a contact name and then reconnecting the shared
 * client held in GlobalListener.telnyx with the stored SIP credentials. After reconnecting it
 * watches that client's state strings. On "new call" it sets the session token and posts an
 * incoming-call notification. On "call end" it tears the call down. tokenJob and
 * TokenInterceptor.sessionToken are shared between these steps.
 */
package com.torronia.services

import android.content.Intent
import android.util.Log
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import com.torronia.extensions.showIncomingCallNotification
import com.torronia.extensions.stopCallingNotification
import com.torronia.network.ApiInterface
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.AccountPreference
import com.torronia.preferences.LoginPreference
import com.torronia.preferences.UserPreferences
import com.torronia.repository.ContactRepository
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.ui.calling.ServiceAccessTokenRepository
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.data.FcmNewCall
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.getContact
import com.telnyx.webrtc.sdk.model.AudioDevice
import dagger.hilt.android.AndroidEntryPoint
import java.util.Timer
import javax.inject.Inject
import kotlin.concurrent.timerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first

@AndroidEntryPoint
class TelnyxCallService : Hilt_TelnyxCallService() {

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    @Inject
    lateinit var apiInterface: ApiInterface

    @Inject
    lateinit var serviceAccessTokenRepository: ServiceAccessTokenRepository

    @Inject
    lateinit var loginPreferences: LoginPreference

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var accountPreference: AccountPreference

    @Inject
    lateinit var contactRepository: ContactRepository

    val TAG = "telnyxCallService"

    /**
     * Holds the running saved-token collector; it is cancelled before a new one starts and on
     * "call end", so at most one collector from this service is active.
     */
    private var tokenJob: Job? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val data: CallDetails? = intent?.extras?.getParcelable("callDetails")
        val callData: FcmNewCall? = intent?.extras?.getParcelable("callData")
        val message: String? = intent?.extras?.getString("txPushData")
        Log.i(TAG, "onStartCommand: called here")
        // Only a present callData extra starts any work; otherwise the intent just falls through
        // to the superclass result.
        if (callData != null) {
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // from_number is force-unwrapped, so a missing number throws inside the coroutine; a
            // number like 15551234567 becomes +15551234567.
            if (!callData.from_number!!.contains("+")) {
                        callData.from_number = "+" + callData.from_number
            }
            // The lookup runs on lifecycleScope, whose default dispatcher is the main thread,
            // after the outer IO coroutine has normalized the number.
            lifecycleScope.launch {
                val contactName = getContact(
                    contactRepository = contactRepository,
                    callData.from_number.toString()
                )
                // Stored on callData so callNumber can pick between the contact name and the
                // formatted number.
                callData.contactName=contactName
                Log.i(TAG, "onStartCommand: $contactName")

                if (!callData.from_number!!.contains("+")) {
                    callData.from_number = "+" + callData.from_number
                }

                // message.toString() turns a missing txPushData extra into the text "null" before
                // it reaches connect.
                callNumber(
                    message.toString(),
                    data,
                    callData
                )}
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }



    fun callNumber(
        message: String,
        data: CallDetails?,
        callData: FcmNewCall
    ) {
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            // Takes only the first emitted SIP credentials; later changes are not picked up by
            // this call.
            val response = loginPreferences.getSip().first()
            val telnyxClient = GlobalListener.telnyx

            // callDetails must be in the intent; without the extra this coroutine ends here
            // before any connect is attempted.
            telnyxClient.setCallDetails(data ?: return@launch)
            // Marks the call as incoming so the later isIncoming check routes audio to the
            // loudspeaker.
            telnyxClient.setIncomingCall(true)
            // Any existing connection is disconnected before the delayed reconnect below.
            if (telnyxClient.telnyxClient != null)
                telnyxClient.telnyxClient?.onDisconnect()
            // Reconnect after a short delay so the previous connection can close
            Timer().schedule(timerTask {
                // Runs on the Timer's own thread 1000 ms later, independent of this coroutine and
                // of the service lifecycle.
                telnyxClient.connect(
                    message,
                    this@TelnyxCallService,
                    this@TelnyxCallService,
                    VoipTokenResponse(
                        "",
                        response.password.toString(),
                        "",
                        response.username.toString(),
                        "",
                        ""
                    )
                )
            }, 1000)
            // LiveData must be observed on the main thread. Removing earlier observers first stops
            // repeated start commands from stacking handlers.
            withContext(Dispatchers.Main) {
                telnyxClient.state.removeObservers(this@TelnyxCallService)
                telnyxClient.state.observe(this@TelnyxCallService) {
                    if (it  == "new call") {
                        tokenJob?.cancel()
                        tokenJob = lifecycleScope.launch(Dispatchers.IO) {
                            // collect keeps running, so each new saved token updates the
                            // interceptor and posts the notification again until tokenJob is
                            // cancelled.
                            loginPreferences.getSavedToken().collect { savedToken ->
                                TokenInterceptor.sessionToken = savedToken.accessToken
                                // If the name lookup left contactName empty, the notification
                                // shows the formatted caller number instead.
                                val name = if(callData.contactName=="") {
                                    phoneNumberFormatter.format(
                                        callData.from_number!!
                                    )
                                }else{
                                    callData.contactName.toString()
                                }
                                val response =
                                    userPreferences.getUserProfile().first()
                                val status =
                                    accountPreference.getStatusForNotification()
                                // Shows the incoming-call notification for the "telnyx" source
                                // with the chosen display name.
                                showIncomingCallNotification(
                                    false,
                                    null, "telnyx", callData, name
                                )

                                if (telnyxClient.isIncoming) {
                                    telnyxClient.telnyxClient?.setAudioOutputDevice(
                                        AudioDevice.LOUDSPEAKER
                                    )
                                }
                            }
                        }
                    }
                    // Cancelling tokenJob first keeps the collector from re-posting the
                    // notification after it is stopped.
                    if (it == "call end") {
                        tokenJob?.cancel()
                        applicationContext.stopCallingNotification()
                        telnyxClient.telnyxClient?.onDisconnect()
                    }
                }
            }
        }
    }
}
