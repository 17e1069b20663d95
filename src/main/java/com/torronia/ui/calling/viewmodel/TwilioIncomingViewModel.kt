/*
 * Holds an incoming call's UI state as LiveData and forwards call actions to a ServiceProvider
 * picked from a map of provider instances built with this ViewModel. receiveACall or declineCall
 * must run first with a CallDetails whose callInvite is non-null, since only they set the lateinit
 * callService that every other action uses. Provider state strings come back through the listener
 * from getStateListener and are published to status.
 */
package com.torronia.ui.calling.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torronia.services.Telnyx
import com.torronia.services.Twilio
import com.torronia.services.interfaces.AudioStateListener
import com.torronia.services.interfaces.CallStateListener
import com.torronia.services.interfaces.HoldStateListener
import com.torronia.services.interfaces.MuteStateListener
import com.torronia.services.interfaces.ServiceProvider
import com.torronia.ui.calling.data.CallDetails

class TwilioIncomingViewModel : ViewModel() {

    /**
     * Reading this before receiveACall or declineCall has set it throws
     * UninitializedPropertyAccessException, as endCall, setMute, setCallOnHold and
     * changeAudioOutput all do.
     */
    private lateinit var callService: ServiceProvider

    val status = MutableLiveData<String>()

    val callDetail = MutableLiveData<CallDetails>()
    val audioOutputDevice = MutableLiveData<String>()
    val muteStatus = MutableLiveData<String>()
    val holdStatus = MutableLiveData<String>()

    /**
     * Both providers are constructed eagerly, each with its own listener object, so state from
     * either one updates the same status LiveData.
     */
    var map: Map<String, Any> = mapOf(
        "twilio" to Twilio(getStateListener()),
        "telnyx" to Telnyx(getStateListener())
    )

    fun receiveACall(
        context: Context,
        callDetails: CallDetails
    ) {
        callDetails.callInvite?.let {
            // Setting value is synchronous and must happen on the main thread, and the postValue
            // below sets it again later.
            callDetail.value = callDetails
            this.callService = map["twilio"] as ServiceProvider
            callService.setCallDetails(callDetails)
            callDetail.postValue(callDetails)
            callService.receiveCall(context)
        }
    }

    fun declineCall(context: Context, callDetails: CallDetails) {
        callDetails.callInvite?.let {
            callDetail.value = callDetails
            this.callService = map["twilio"] as ServiceProvider
            callService.declineCall(context, callDetails)
        }
    }

    fun endCall() {
        callService.endCall()
    }

    fun setMute() {
        callService.onMutePressed(object : MuteStateListener {
            override fun muteStateChanged(muteState: String) {
                muteStatus.postValue(muteState)
            }
        })
    }

    fun setActiveCallMenus() {
        muteStatus.postValue("enabled")
        holdStatus.postValue("enabled")
        audioOutputDevice.postValue("earpiece")
    }

    fun setCallOnHold() {
        callService.onHoldPressed(object : HoldStateListener {
            override fun holdStateChanged(holdState: String) {
                holdStatus.postValue(holdState)
                muteStatus.postValue(holdState)
            }
        })
    }

    private fun getStateListener(): CallStateListener {
        return object : CallStateListener {
            override fun stateChanged(state: String) {
                try {
                    changeStatus(state)
                    // Both "answered" and "ringing" enable the mute, hold and earpiece controls,
                    // while "loggedIn" and any other state only update status.
                    when (state) {
                        "loggedIn" -> {
                        }

                        "answered" -> {
                            setActiveCallMenus()
                        }

                        "ringing" -> {
                            setActiveCallMenus()
                        }
                    }
                } catch (e: NullPointerException) {
                    // A NullPointerException from the status update or menu setup is printed and
                    // dropped, so the provider's callback still returns normally.
                    e.printStackTrace()
                }
            }
        }
    }

    private fun changeStatus(statusMessage: String) {
        status.postValue(statusMessage)
    }

    fun changeAudioOutput(output: String) {
        callService.changeAudioOutput(output, object : AudioStateListener {
            override fun audioOutputChanged(audioOutput: String) {
                audioOutputDevice.postValue(audioOutput)
            }
        })
    }

    fun setCallDetails(callDetails: CallDetails) {
        callDetail.postValue(callDetails)
    }


}
