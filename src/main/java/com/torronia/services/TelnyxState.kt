/*
 * Shares one process-wide LiveData flag telling whether the current call ended.
 */
package com.torronia.services

import androidx.lifecycle.MutableLiveData

object TelnyxState {
    val callEndState = MutableLiveData<Boolean>()
    fun actionEndCall(isEnded: Boolean) {
        callEndState.postValue(isEnded)
    }
}
