/*
 * Contract for a calling backend. It takes call details and connects using push data, a lifecycle
 * owner and a VoIP token. It then places, answers, declines and ends calls, reporting mute, hold
 * and audio output changes to the listener passed with each request.
 */
package com.torronia.services.interfaces

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.ui.calling.data.CallDetails

interface ServiceProvider {
    fun setCallDetails(callDetails: CallDetails)
    fun connect(txPushData: String, context: Context, lifecycleOwner: LifecycleOwner, voipTokenResponse: VoipTokenResponse)
    fun initiateCall(phoneNumber: String, customHeaders: Map<String, String>)
    fun endCall()
    fun onMutePressed(muteStateListener: MuteStateListener)
    fun onHoldPressed(holdStateListener: HoldStateListener)
    fun onKeypadPressed(number: String)
    fun changeAudioOutput(audioOutput: String, audioStateListener: AudioStateListener)
    fun receiveCall(context: Context)
    fun declineCall(context: Context, callDetails: CallDetails)
    fun onCleared()
}
