/*
 * Asks a subscription use case whether a phone number is on a free trial and publishes the yes/no
 * answer to observers as a flow.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.usecases.subscription.CheckFreeTrialSubscription
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class MessageViewModel @Inject constructor(
    private val checkFreeTrialSubscription: CheckFreeTrialSubscription,
) : ViewModel() {


    private val _freeTrialSubscription = MutableStateFlow(false)

    /**
     * Backed by a StateFlow, so new collectors get the latest value at once (false until a check
     * finishes), and an equal result is not sent again.
     */
    val freeTrialSubscription: SharedFlow<Boolean> = _freeTrialSubscription.asSharedFlow()


    /**
     * Each call starts its own IO coroutine and earlier ones are not cancelled, so when checks
     * overlap the one that finishes last sets the value.
     */
    fun checkFreeTrialSubscription(phoneNo: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _freeTrialSubscription.value = checkFreeTrialSubscription.invoke(phoneNo)
        }
    }

}
