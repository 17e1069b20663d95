/*
 * Wraps a Telnyx WebRTC client so the app can log in, place, answer, hold, mute and end calls.
 * connect builds a fresh client and signs in with the token response's credentials and the number
 * from callDetail. It then observes the socket and turns each socket method into a string state,
 * sent both to stateListener and to the state LiveData. INVITE and ANSWER messages pick the
 * matching active call into currentCall, which hold, mute, DTMF and ending then act on.
 * setCallDetails must run before connect and initiateCall, because callDetail is lateinit.
 */
package com.torronia.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.torronia.extensions.showCallOnGoingNotification
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.interfaces.AudioStateListener
import com.torronia.services.interfaces.CallStateListener
import com.torronia.services.interfaces.HoldStateListener
import com.torronia.services.interfaces.MuteStateListener
import com.torronia.services.interfaces.ServiceProvider
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.data.SocketObserver
import com.telnyx.webrtc.sdk.Call
import com.telnyx.webrtc.sdk.CredentialConfig
import com.telnyx.webrtc.sdk.TelnyxClient
import com.telnyx.webrtc.sdk.model.AudioDevice
import com.telnyx.webrtc.sdk.model.LogLevel
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.verto.receive.AnswerResponse
import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.UUID

class Telnyx(val stateListener: CallStateListener) : ServiceProvider {

    val TAG = "Telnyx"
    /**
     * Assigned only in connect, and used later by the ANSWER branch to show the ongoing-call
     * notification.
     */
    lateinit var context: Context
    lateinit var lifecycleOwner: LifecycleOwner
    var isIncoming = false
    private var currentCall: Call? = null
    var isFirstTime = false
    /**
     * Replaced on each setCurrentIncomingCall by the client's current map of active calls, keyed
     * by call id.
     */
    private var calls = mapOf<UUID, Call>()
    var telnyxClient: TelnyxClient? = null
    val state = MutableLiveData<String>()
    /**
     * Set only when an INVITE arrives; receiveCall reads it, so calling receiveCall before any
     * invite throws UninitializedPropertyAccessException.
     */
    lateinit var inviteResponse: InviteResponse

    fun setIncomingCall(value: Boolean) {
        isIncoming = value
    }

    override fun connect(
        txPushData: String,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        voipTokenResponse: VoipTokenResponse
    ) {
        Log.i(TAG, "connect: called here $txPushData")
        this.context = context
        // Calls onDisconnect on any previous client before replacing it, so repeated connect calls
        // don't keep the old instance's socket in use.
        telnyxClient?.onDisconnect()
        telnyxClient = TelnyxClient(context)
        this.lifecycleOwner = lifecycleOwner
        // callDetail must already be set, or this throws; the caller ID name and number are both
        // its toNumber.
        val config = CredentialConfig(
            sipUser = voipTokenResponse.username.toString(),
            sipPassword = voipTokenResponse.password.toString(),
            sipCallerIDName = callDetail.toNumber,
            sipCallerIDNumber = callDetail.toNumber,
            fcmToken = voipTokenResponse.fcm,
            ringtone = null,
            ringBackTone = null,
            logLevel = LogLevel.ALL,
        )

        //connect to socket
        if (txPushData == "") {
            // An empty push string is sent as null metadata; any other value, such as data from a
            // push notification, is passed through unchanged.
            telnyxClient?.connect(credentialConfig = config, txPushMetaData = null)
        } else {
            telnyxClient?.connect(
                credentialConfig = config,
                txPushMetaData = txPushData
            )
        }

        // The observer is tied to lifecycleOwner, so it stops when that owner is destroyed; each
        // connect registers a new observer on the new client's socketResponse.
        lifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            telnyxClient?.socketResponse?.observe(
                lifecycleOwner,
                object : SocketObserver<ReceivedMessageBody>() {
                    override fun onLoading() {
                        Log.e(TAG, "onlocading")
                    }

                    override fun onError(message: String?) {
                        Log.e(TAG, "message error $message")
                        // Every socket error is reported as "call failed" to both the listener and
                        // the LiveData.
                        stateListener.stateChanged("call failed")
                        state.postValue("call failed")
                    }

                    override fun onMessageReceived(data: ReceivedMessageBody?) {
                        Log.i(TAG, "onMessageReceived: ${data?.method}")
                        Log.i(TAG, "onMessageReceived: ${data?.result}")
                        // Only RINGING, LOGIN, INVITE, ANSWER and BYE change state; the other
                        // known methods just log. A null message matches no branch.
                        if (data?.method == SocketMethod.CLIENT_READY.methodName) {
                            Log.i(TAG, "client Ready")
                        } else if (data?.method == SocketMethod.RINGING.methodName) {
                            state.postValue("ringing")
                            stateListener.stateChanged("ringing")
                        } else if (data?.method == SocketMethod.MODIFY.methodName) {
                            Log.i(TAG, "Modify method")
                        } else if (data?.method == SocketMethod.MEDIA.methodName) {
                            Log.i(TAG, "Media method")
                        } else if (data?.method == SocketMethod.INFO.methodName) {
                            Log.i(TAG, "Info method")
                        } else if (data?.method == SocketMethod.GATEWAY_STATE.methodName) {
                            Log.i(TAG, "Gate way method called")
                        } else if (data?.method == SocketMethod.LOGIN.methodName) {
                            Log.i(TAG, "Log in method ")
                            stateListener.stateChanged("loggedIn")
                            state.postValue("loggedIn")
                        } else if (data?.method == SocketMethod.INVITE.methodName) {
                            Log.i(TAG, "onMessageReceived: ")
                            // Assumes an INVITE result is an InviteResponse; any other type throws
                            // ClassCastException.
                            inviteResponse = data.result as InviteResponse
                            Log.i(TAG, "onMessageReceived: ${inviteResponse}")
                            val callId: UUID? = inviteResponse.callId
                            // An invite without a call id leaves currentCall unchanged.
                            if (callId != null) {
                                Log.i(TAG, "onMessageReceived: call id not null")
                                setCurrentIncomingCall(callId, "invite")
                            }
                        } else if (data?.method == SocketMethod.ANSWER.methodName) {
                            Log.i(TAG, "Answer method")
                            val callId = (data?.result as AnswerResponse).callId
                            stateListener.stateChanged("answered")
                            state.postValue("answered")
                            setCurrentIncomingCall(callId, "answer")
                            // An ANSWER arrives for outgoing calls, so the notification is
                            // labelled "outgoing".
                            context.showCallOnGoingNotification("outgoing")
                        } else if (data?.method == SocketMethod.BYE.methodName) {
                            Log.i(TAG, "onMessageReceived: call end")
                            stateListener.stateChanged("call end")
                            state.postValue("call end")
                            // Publishes true on the shared end-of-call flag;
                            // setCurrentIncomingCall resets it to false.
                            TelnyxState.actionEndCall(true)
                        }
                    }

                    override fun onConnectionEstablished() {
                        Log.e(TAG, "On ConnectionEstablished")
                        // Unlike the other events, this is sent only to the listener, not to the
                        // state LiveData.
                        stateListener.stateChanged("connected")
                    }

                })
        }
    }

    private fun muteLoop() {
        val handler: Handler = Handler(Looper.getMainLooper())
        // Toggles mute once, 1000 ms later, on the main thread; it does not repeat.
        handler.postDelayed({
            currentCall?.onMuteUnmutePressed()
        }, 1000)
    }

    /**
     * Used for both incoming invites and answered outgoing calls. currentCall becomes null if
     * callId is not among the active calls. If telnyxClient is null, the !! throws, and the catch
     * prints it and skips the state updates.
     */
    internal fun setCurrentIncomingCall(callId: UUID, action: String) {
        try {

            isFirstTime = true
            calls = telnyxClient?.getActiveCalls()!!
            currentCall = calls[callId]
            state.postValue("new call")
            TelnyxState.actionEndCall(false)

        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun receiveCall(context: Context) {
        // Accepts the call from the most recent INVITE, then routes audio to the earpiece.
        telnyxClient?.call?.acceptCall(
            inviteResponse.callId,
            inviteResponse.callerIdNumber
        )
        Log.i(TAG, "receiveCall: OKAY accepted call")

        state.postValue("answered")
        stateListener.stateChanged("answered")
        telnyxClient?.setAudioOutputDevice(AudioDevice.PHONE_EARPIECE)
    }

    override fun declineCall(context: Context, callDetails: CallDetails) {
    }

    override fun endCall() {
        try {
            // When mute status is explicitly false, mute is toggled on before hanging up. A null
            // currentCall makes callId!! throw, and the catch still reports "call end".
            if (currentCall?.getIsMuteStatus()?.value == false) {
                currentCall!!.onMuteUnmutePressed()
            }
            telnyxClient?.call?.endCall(currentCall?.callId!!)
            stateListener.stateChanged("call end")
            state.postValue("call end")
        } catch (e: NullPointerException) {
            stateListener.stateChanged("call end")
            state.postValue("call end")
        }
    }

    override fun initiateCall(phoneNumber: String, customHeaders: Map<String, String>) {
        // The account's own number is both caller name and caller number. The dialled number is
        // the destination, with an empty client state. A null numberDetails throws here without
        // being caught.
        telnyxClient?.newInvite(
            callDetail.numberDetails!!.number.number,
            callDetail.numberDetails!!.number.number,
            phoneNumber,
            "",
            customHeaders
        )
    }

    override fun onHoldPressed(holdStateListener: HoldStateListener) {
        val callId = currentCall?.callId
        // A null currentCall throws on callId!!. Status is read after the toggle: on hold reports
        // "inactive", anything else "active".
        currentCall?.onHoldUnholdPressed(callId!!)
        if (currentCall?.getIsOnHoldStatus()?.value == true) {
            holdStateListener.holdStateChanged("inactive")
        } else {
            holdStateListener.holdStateChanged("active")
        }
    }

    override fun onMutePressed(muteStateListener: MuteStateListener) {
        // A null currentCall skips the toggle and reports "active", because a null status is not
        // true.
        currentCall?.onMuteUnmutePressed()
        if (currentCall?.getIsMuteStatus()?.value == true) {
            muteStateListener.muteStateChanged("inactive")
        } else {
            muteStateListener.muteStateChanged("active")
        }
    }

    override fun changeAudioOutput(
        audioOutput: String,
        audioStateListener: AudioStateListener
    ) {
        Log.i(TAG, "changeAudioOutput: $audioOutput")
        // Only these three strings are handled; any other value changes nothing and the listener
        // is not called.
        when (audioOutput) {
            "loudspeaker" -> {
                telnyxClient?.setAudioOutputDevice(AudioDevice.LOUDSPEAKER)
                audioStateListener.audioOutputChanged(audioOutput)
            }
            "earpiece" -> {
                telnyxClient?.setAudioOutputDevice(AudioDevice.PHONE_EARPIECE)
                audioStateListener.audioOutputChanged(audioOutput)
            }
            "bluetooth_speaker" -> {
                telnyxClient?.setAudioOutputDevice(AudioDevice.BLUETOOTH)
                audioStateListener.audioOutputChanged(audioOutput)
            }
        }


    }

    lateinit var callDetail: CallDetails

    override fun setCallDetails(callDetails: CallDetails) {
        this.callDetail = callDetails
    }

    /**
     * Ends the active call whose id matches currentCall when the client has any active calls; with
     * none, or no client, it only logs.
     */
    override fun onCleared() {
        val activeCalls = telnyxClient?.getActiveCalls()
        if ((activeCalls?.size ?: 0) > 0) {
            activeCalls?.let {
                it[currentCall?.callId]?.endCall(currentCall?.callId!!)
            }
        } else {
            Log.i(TAG, "onCleared: empty active calls")
        }
    }

    override fun onKeypadPressed(number: String) {
        // Sends the digits as DTMF on the current call; a null currentCall throws
        // NullPointerException.
        telnyxClient?.call?.dtmf(
            currentCall!!.callId,
            number
        )
        Log.i(TAG, "onKeypadPressed: $number")
    }
}
