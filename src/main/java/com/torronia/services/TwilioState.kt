/*
 * Shared singleton through which any thread can post a call-ended flag to LiveData observers.
 */
package com.torronia.services

import androidx.lifecycle.MutableLiveData

object TwilioState {
    val callEndState = MutableLiveData<Boolean>()

    fun actionEndCall(isEnded:Boolean){
        callEndState.postValue(isEnded)
    }
}
