/*
 * Runs an incoming call's screen through the shared GlobalListener.telnyx service and exposes
 * status, call details, audio output, and mute and hold labels as LiveData. receiveCall starts the
 * call and follows the service's state stream. On "answered" it enables the call controls and
 * stops the ringing notification. Mute, hold and audio actions forward to the service and publish
 * the state string its callback reports.
 */
package com.torronia.ui.calling.viewmodel

import android.content.Context
import android.content.Context.AUDIO_SERVICE
import android.media.AudioManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.torronia.extensions.stopCallingNotification
import com.torronia.services.GlobalListener
import com.torronia.services.TelnyxState
import com.torronia.services.interfaces.AudioStateListener
import com.torronia.services.interfaces.HoldStateListener
import com.torronia.services.interfaces.MuteStateListener
import com.torronia.ui.calling.data.CallDetails
import javax.inject.Inject

class TelnyxIncomingViewModel @Inject constructor() : ViewModel() {

    val status = MutableLiveData<String>()

    val callDetail = MutableLiveData<CallDetails>()
    val audioOutputDevice = MutableLiveData<String>()
    val muteStatus = MutableLiveData<String>()
    val holdStatus = MutableLiveData<String>()

    fun receiveCall(context: Context, lifecycleOwner: LifecycleOwner) {
        GlobalListener.telnyx.receiveCall(context)

        // The observer stays attached until lifecycleOwner is destroyed, so each call of
        // receiveCall adds another subscription to the same state stream.
        GlobalListener.telnyx.state.observe(lifecycleOwner, Observer {
            status.postValue(it)
            if (it == "answered") {
                setActiveCallMenus()
                context.stopCallingNotification()
                checkMic(context)
            }
        })
    }

    private fun checkMic(context: Context){
        val mode = (context.getSystemService(AUDIO_SERVICE) as AudioManager).mode
        // Any mode other than MODE_IN_CALL or MODE_IN_COMMUNICATION, such as MODE_NORMAL, leads to
        // one setMute call, which sends a mute press to the service.
        if (AudioManager.MODE_IN_CALL != mode && AudioManager.MODE_IN_COMMUNICATION != mode) {
            setMute()
        }
    }

    fun setCallDetails(callDetails: CallDetails) {
        callDetail.postValue(callDetails)
    }

    fun endCall() {
        GlobalListener.telnyx.endCall()
        GlobalListener.telnyx.telnyxClient?.onDisconnect()
        // Status is posted here directly rather than waiting for the state stream, and then
        // TelnyxState is told that the call ended.
        status.postValue("call end")
        TelnyxState.actionEndCall(true)
    }

    private fun setActiveCallMenus() {
        muteStatus.postValue("enabled")
        holdStatus.postValue("enabled")
        audioOutputDevice.postValue("earpiece")
    }

    fun disconnect() {
        if (GlobalListener.telnyx.telnyxClient != null)
            GlobalListener.telnyx.telnyxClient?.onDisconnect()
    }

    fun setCallOnHold() {
        GlobalListener.telnyx.onHoldPressed(object : HoldStateListener {
            override fun holdStateChanged(holdState: String) {
                // The hold state is written to muteStatus as well, so the mute control shows the
                // same label as hold.
                holdStatus.postValue(holdState)
                muteStatus.postValue(holdState)
            }
        })
    }

    fun setMute() {
        GlobalListener.telnyx.onMutePressed(object : MuteStateListener {
            override fun muteStateChanged(muteState: String) {
                muteStatus.postValue(muteState)
            }
        })
    }

    fun changeAudioOutput(output: String) {
        GlobalListener.telnyx.changeAudioOutput(output, object : AudioStateListener {
            override fun audioOutputChanged(audioOutput: String) {
                audioOutputDevice.postValue(audioOutput)
            }
        })
    }

}
