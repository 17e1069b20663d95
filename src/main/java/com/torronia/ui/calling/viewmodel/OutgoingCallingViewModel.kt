/*
 * Drives an outgoing VoIP call for the calling screen and publishes its state as LiveData.
 * callANumber fetches an access token on a background thread, then picks a Twilio or Telnyx
 * provider by the provider name in the response and connects it on the main thread. Each provider
 * reports state changes through a listener built by callStateListener. When a provider reports
 * loggedIn, that listener dials the number. Later user actions such as mute, hold, keypad and
 * audio output go to the chosen callService, and their results come back as posted LiveData
 * values.
 */
package com.torronia.ui.calling.viewmodel

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.extensions.showShortToast
import com.torronia.extensions.stopCallingNotification
import com.torronia.services.Telnyx
import com.torronia.services.Twilio
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.interfaces.AudioStateListener
import com.torronia.services.interfaces.CallStateListener
import com.torronia.services.interfaces.HoldStateListener
import com.torronia.services.interfaces.MuteStateListener
import com.torronia.services.interfaces.ServiceProvider
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.calling.usecases.TwilioAccessTokenUseCase
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class OutgoingCallingViewModel @Inject constructor(private val serviceAccessTokenUseCase: TwilioAccessTokenUseCase) :
    ViewModel() {
    val status = MutableLiveData<String>()
    val callDetail = MutableLiveData<CallDetails>()
    /**
     * Starts as earpiece until a provider reports a different output through changeAudioOutput.
     */
    val audioOutputDevice = MutableLiveData<String>("earpiece")
    val muteStatus = MutableLiveData<String>()
    val holdStatus = MutableLiveData<String>()
    /**
     * Both providers are built when the view model is created, each with a listener bound to this
     * view model, even though only one becomes callService.
     */
    val map = mapOf(
        "twilio" to Twilio(callStateListener(this)),
        "telnyx" to Telnyx(callStateListener(this))
    )
    /**
     * Set only in callANumber. Methods that call it without an isInitialized check must run after
     * the token request has succeeded.
     */
    lateinit var callService: ServiceProvider

    override fun onCleared() {
        super.onCleared()
        if (::callService.isInitialized) callService.onCleared()
    }

    fun callANumber(context: Context, lifecycleOwner: LifecycleOwner, callDetails: CallDetails) {
        viewModelScope.launch(Dispatchers.IO) {

            // The number from numberDetails is sent as the first number of the token request, and
            // fromNumber as the second.
            val fromNumber = callDetails.numberDetails!!.number.number
            val toNumber = callDetails.fromNumber.toString()
            val tokenResponse = getCallServiceAccessToken(fromNumber, toNumber, context)

            if (tokenResponse.username != "error") {
                // The provider named in the token response picks the call service
                val provider = map.get(tokenResponse.provider?.lowercase())

                withContext(Dispatchers.Main) {
                    // callDetail is set before connect, so the loggedIn callback can read
                    // fromNumber from it.
                    callDetail.value = callDetails
                    callService = provider as ServiceProvider
                    callService.setCallDetails(callDetails)
                    callService.connect("", context, lifecycleOwner, tokenResponse)
                }
            } else {
                withContext(Dispatchers.Main) {
                    context.showShortToast(tokenResponse.error)
                }
                // On failure the calling notification is stopped and the activity is closed, which
                // ends the screen without a call.
                context.stopCallingNotification()
                (context as OutgoingCallActivity).finish()
            }
        }
    }

    internal fun getCallServiceAccessToken(
        fromNumber: String,
        toNumber: String,
        context: Context
    ): VoipTokenResponse {
        // Blocks the calling coroutine's thread until the use case returns. callANumber calls it
        // on the IO dispatcher.
        return runBlocking {
            when (val resource = serviceAccessTokenUseCase.invoke(
                VoipTokenRequest("android", fromNumber, toNumber)
            )) {
                is Resource.Success -> resource.data as? VoipTokenResponse
                    ?: VoipTokenResponse("", "error", "", "error", "", "")
                is Resource.Error -> {
                    // The Error branch resolves the resource message with the context and passes
                    // the text as the last argument.
                    VoipTokenResponse(
                        "", "error", "", "error", "",
                        resource.message!!.asString(context)
                    )
                }
            }
        }
    }

    private fun changeStatus(status: String) {
        // postValue lets provider callbacks update status from any thread.
        this.status.postValue(status)
    }

    fun changeAudioOutput(output: String) {
        // The listener reports the output the provider actually switched to, which may differ from
        // the output that was requested.
        callService.changeAudioOutput(output, object : AudioStateListener {
            override fun audioOutputChanged(audioOutput: String) {
                audioOutputDevice.postValue(audioOutput)
            }
        })
    }

    fun endCall() {
        if (::callService.isInitialized) callService.endCall()
    }

    fun onKeypadPressed(number: String) {
        callService.onKeypadPressed(number)
    }


    fun setMute() {
        callService.onMutePressed(object : MuteStateListener {
            override fun muteStateChanged(muteState: String) {
                this@OutgoingCallingViewModel.muteStatus.postValue(muteState)

            }

        })
    }

    fun setActiveCallMenus() {
        // Ringing and answered both enable the mute and hold controls.
        muteStatus.postValue("enabled")
        holdStatus.postValue("enabled")
    }

    fun setCallOnHold() {
        callService.onHoldPressed(object : HoldStateListener {
            override fun holdStateChanged(holdState: String) {
                this@OutgoingCallingViewModel.holdStatus.postValue(holdState)
                // The hold state is also posted to muteStatus, so the mute control follows the
                // hold state.
                this@OutgoingCallingViewModel.muteStatus.postValue(holdState)
            }
        })
    }


    private fun callStateListener(parent: OutgoingCallingViewModel): CallStateListener {

        return object : CallStateListener {
            override fun stateChanged(state: String) {
                // The NullPointerException catch covers loggedIn arriving while callDetail has no
                // value. The trace is printed and no call is started.
                try {
                    // Every state is posted to status first, including states that no branch below
                    // handles.
                    parent.changeStatus(state)
                    when (state) {
                        "loggedIn" ->
                            callService.initiateCall(
                                callDetail.value?.fromNumber!!,
                                emptyMap()
                            )

                        "ringing" -> {
                            parent.setActiveCallMenus()
                        }

                        "answered" -> {
                            parent.setActiveCallMenus()
                        }

                    }
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

        }
    }


}
