/*
 * Holds app-wide call and connectivity state in one singleton: plain flags that other code reads
 * and sets directly, and LiveData values updated through postValue, so they can be set from any
 * thread. It owns one Telnyx instance, built with a listener that forwards every call state string
 * into telnyxCallState for observers.
 */
package com.torronia.services

import androidx.lifecycle.MutableLiveData
import com.torronia.services.dto.ActiveCall
import com.torronia.services.interfaces.CallStateListener

object GlobalListener {
    var userId:String = ""
     var commonId:String = ""
     var fcmCallerNumber:String=""

    val telnyxCallState = MutableLiveData<String?>()
    var isOutgoing = false
    var isNewCall = false
    var isRefresh = false
    var isSocketRequested = false
    val telnyx = Telnyx(getStateListener())
    var isNotification = false
    var isDashboardOpen = false
    val callDuration = MutableLiveData<String>("Tap to return to call")

    fun setCallDuration(value: String) {
        // For example, a value of "00:42" posts "Tap to return to call - 00:42".
        val text = "Tap to return to call - $value"
        callDuration.postValue(text)
    }

    val isInternetAvailable = MutableLiveData<Boolean>(true)

    fun setInternetConnection(value: Boolean) {
        isInternetAvailable.postValue(value)
    }

    val sseEvent = MutableLiveData<String>()

    fun setSSEEvent(value: String) {
        sseEvent.postValue(value)
    }

    /**
     * Starts as ActiveCall(false), so observers see no active call until setActiveCall is called.
     */
    val activeCall = MutableLiveData<ActiveCall>(ActiveCall(false))

    fun setActiveCall(status: Boolean) {
        activeCall.postValue(ActiveCall(status))
    }

    private fun getStateListener(): CallStateListener {
        return object : CallStateListener {
            override fun stateChanged(state: String) {
                if(state == "new call"){

                }
                telnyxCallState.postValue(state)
            }

        }
    }
}
