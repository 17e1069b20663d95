/*
 * Wraps the Twilio Voice SDK behind ServiceProvider so the app can place, accept, reject and
 * control one voice call, reporting progress to a CallStateListener as plain strings. connect
 * stores the access token and context and creates an AudioSwitch. setCallDetails must run before
 * receiveCall or initiateCall, since both read callDetails. Each call's Call.Listener starts audio
 * routing on ringing or connect and stops it on disconnect. Hold, mute, keypad and audio output
 * read activeCall, so a call must have been placed or accepted first.
 */
package com.torronia.services

import android.content.Context
import android.util.Log

import androidx.lifecycle.LifecycleOwner

import com.torronia.extensions.showCallOnGoingNotification
import com.torronia.extensions.showShortToast
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.interfaces.AudioStateListener
import com.torronia.services.interfaces.CallStateListener
import com.torronia.services.interfaces.HoldStateListener
import com.torronia.services.interfaces.MuteStateListener
import com.torronia.services.interfaces.ServiceProvider
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.twilio.audioswitch.AudioDevice
import com.twilio.audioswitch.AudioSwitch
import com.twilio.voice.Call
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.LogLevel
import com.twilio.voice.Voice

import java.util.HashSet
import java.util.Locale

/**
 * The stateListener receives "loggedIn", "ringing", "answered" and "call end".
 */
class Twilio(val stateListener : CallStateListener)  : ServiceProvider{
    val TAG = "twilio"
    private lateinit var accessToken : String
    private lateinit var activeCall: Call
    private var callInvite: CallInvite? = null
    private lateinit var context: Context
    private lateinit var callId : String
    private lateinit var twilioAudioSwitch : AudioSwitch
    private lateinit var callDetails: CallDetails
    /**
     * Built once at construction and passed to outgoing calls; receiveCall builds a fresh listener
     * with the same behaviour instead.
     */
    var callListener : Call.Listener = callListener()


    override fun connect(
        txPushData: String,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        voipTokenResponse: VoipTokenResponse
    ) {
        Log.i(TAG, "connect: ")
        accessToken = voipTokenResponse.accessToken.toString()
        this.context = context

        callId = ""

        stateListener.stateChanged("loggedIn")
        twilioAudioSwitch = AudioSwitch(context)
    }

    override fun receiveCall(context: Context) {
        this.context = context
        // The invite comes from the stored callDetails, so setCallDetails must come first; a null
        // invite makes the !! throw NullPointerException.
        activeCall = callDetails.callInvite?.accept(context,callListener())!!
        twilioAudioSwitch = AudioSwitch(context)
    }

    override fun endCall() {
        // endCall can run before any call exists, and reading an unset lateinit property would
        // throw, so the disconnect is guarded while the "call end" state is still reported.
        if (::activeCall.isInitialized){
            activeCall.disconnect()
        }
        stateListener.stateChanged("call end")
    }

    override fun initiateCall(phoneNumber: String, customHeaders: Map<String, String>) {
        val connectOptions = HashMap<String,String>()
        connectOptions["To"] = phoneNumber
        // Both the number details and the inner number are asserted non-null, so callDetails must
        // hold a caller number before dialing.
        connectOptions["From"] = callDetails.numberDetails!!.number.number!!
        connectOptions["userId"] = GlobalListener.userId

        val connectOption = ConnectOptions.Builder(accessToken).params(connectOptions).build()
        try {
            Voice.setLogLevel(LogLevel.DEBUG)
            activeCall = Voice.connect(context, connectOption, callListener)
            context.showCallOnGoingNotification("outgoing")
        } catch (e : Exception){
            context.showShortToast("Please accept permissions to continue")
            (context as OutgoingCallActivity).finish()
        }
    }

    override fun declineCall(context: Context, callDetails: CallDetails) {

    // Uses the callDetails passed in, not the stored one.
    callDetails.callInvite!!.reject(context)

    }

    override fun onHoldPressed(holdStateListener: HoldStateListener) {
        // Requests the opposite of the current hold state, then reports what the call now says, so
        // a call not on hold becomes "active" if hold(true) takes effect.
        var hold = !activeCall.isOnHold
        activeCall.hold(hold)
        if (activeCall.isOnHold){
            holdStateListener.holdStateChanged("active")
        } else{
            holdStateListener.holdStateChanged("inactive")
        }
    }

    override fun onMutePressed(muteStateListener: MuteStateListener) {
        // Same toggle as hold: an unmuted call gets mute(true), and "active" is reported only if
        // isMuted then reads true.
        val mute = !activeCall.isMuted
        activeCall.mute(mute)
        if (activeCall.isMuted){
            muteStateListener.muteStateChanged("active")
        } else{
            muteStateListener.muteStateChanged("inactive")
        }
    }

    private fun startTwilioAudioSwitch(){
        // The device-change callback is left empty, so changes in the available devices are not
        // passed on.
        twilioAudioSwitch.start() { audioDevices, selectedAudioDevice ->
        }
    }


    override fun changeAudioOutput(audioOutput: String, audioStateListener: AudioStateListener) {
        // The device is chosen by position: index 1 for "loudspeaker" and index 0 for "earpiece".
        // With fewer than two devices, "loudspeaker" throws IndexOutOfBoundsException. Any other
        // string changes nothing and reports nothing.
        val audioDevices: List<AudioDevice> = twilioAudioSwitch.availableAudioDevices
        if (audioOutput == "loudspeaker") {
            twilioAudioSwitch.selectDevice(audioDevices[1])
            audioStateListener.audioOutputChanged("loudspeaker")
        } else if (audioOutput == "earpiece"){
            twilioAudioSwitch.selectDevice(audioDevices[0])
            audioStateListener.audioOutputChanged("earpiece")
        }
    }

    override fun setCallDetails(callDetails: CallDetails) {
        this.callDetails = callDetails
    }

    override fun onKeypadPressed(number: String) {
        activeCall.sendDigits(number)
    }

    override fun onCleared() {

    }

    private fun callListener() : Call.Listener{

        return object : Call.Listener{
            override fun onRinging(call: Call) {
                Log.i(TAG, "onRinging: ")
                stateListener.stateChanged("ringing")
                startTwilioAudioSwitch()
                // AudioSwitch is started before activate, and the same pair runs again in
                // onConnected.
                twilioAudioSwitch.activate()

            }

            override fun onConnectFailure(call: Call, error: CallException) {
                Log.i(TAG, "onConnectFailure: ${error.localizedMessage}")
                stateListener.stateChanged("call end")
            }

            override fun onConnected(call: Call) {
                Log.i(TAG, "onConnected: ")
                stateListener.stateChanged("answered")

                startTwilioAudioSwitch()
                twilioAudioSwitch.activate()

            }

            override fun onReconnecting(call: Call, callException: CallException) {
                Log.i(TAG, "onReconnecting: ")

            }

            override fun onReconnected(call: Call) {
                Log.i(TAG, "onReconnected: ")
            }

            override fun onDisconnected(call: Call, error: CallException?) {
                Log.i(TAG, "onDisconnected: ")
                // Undoes the activate and start from onRinging and onConnected, in reverse order.
                twilioAudioSwitch.deactivate()
                twilioAudioSwitch.stop()
                stateListener.stateChanged("call end")

            }

            override fun onCallQualityWarningsChanged(
                call: Call,
                currentWarnings: MutableSet<Call.CallQualityWarning>,
                previousWarnings: MutableSet<Call.CallQualityWarning>
            ) {
                // With more than one previous warning, this leaves currentWarnings holding only
                // the newly raised warnings and previousWarnings holding only the cleared ones.
                // For example, previous {A,B} and current {B,C} give intersection {B}, current {C}
                // and previous {A}. With zero or one previous warning, both sets stay as received.
                if (previousWarnings.size > 1) {
                    val intersection: MutableSet<Call.CallQualityWarning> = HashSet(currentWarnings)
                    currentWarnings.removeAll(previousWarnings)
                    intersection.retainAll(previousWarnings)
                    previousWarnings.removeAll(intersection)
                }
                val message: String = String.format(Locale.US,
                    "Newly raised warnings: $currentWarnings" + " Clear warnings $previousWarnings")
            }
        }

    }
}
