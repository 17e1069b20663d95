/*
 * Holds the account screen's state: an on/off account status and the saved user profile, each
 * exposed as a read-only StateFlow. On creation it starts collecting the status flow and loads the
 * stored profile once on the IO dispatcher. Status changes are sent to the repository. Logout runs
 * the logout use case and reports the result through a callback.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.preferences.UserPreferences
import com.torronia.repository.AccountRepository
import com.torronia.usecases.account.ClearSavedDataUseCase
import com.torronia.usecases.account.GetAccountStatus
import com.torronia.usecases.account.Logout
import com.torronia.usecases.user.GetSavedUserUseCase

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class AccountViewModel @Inject constructor(
    private val getSavedUserUseCase: GetSavedUserUseCase,
    private val getAccountStatus: GetAccountStatus,
    private val clearSavedDataUseCase: ClearSavedDataUseCase,
    private val accountRepository: AccountRepository,
    private val logout: Logout
) : ViewModel() {

    /**
     * Starts as true, so observers see an active status until the first collected value arrives.
     */
    private val _statusState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val statusState: StateFlow<Boolean> = _statusState.asStateFlow()

    /**
     * Holds a default SavedProfile until the IO load replaces it.
     */
    private val _savedProfile: MutableStateFlow<UserPreferences.SavedProfile> =
        MutableStateFlow(UserPreferences.SavedProfile())
    val savedProfile: StateFlow<UserPreferences.SavedProfile> = _savedProfile.asStateFlow()

    init {
        getStatus()
        getSavedUserProfile()
    }

    private fun getSavedUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            _savedProfile.value = getSavedUserUseCase()
        }
    }

    /**
     * Only writes to the repository; statusState changes only if getAccountStatus later emits the
     * new value.
     */
    fun setStatus(isActive: Boolean) {
        viewModelScope.launch {
            accountRepository.setAccountStatus(isActive)
        }
    }

    private fun getStatus() {
        viewModelScope.launch {
            // Collection lasts until viewModelScope is cancelled, and each emitted value
            // overwrites the state.
            getAccountStatus().collect {
                _statusState.value = it
            }
        }
    }

    /**
     * The callback runs on the IO dispatcher, not the main thread. Saved data is cleared before
     * status(true) is reported.
     */
    fun logout(status: (Boolean) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val isSuccess = logout.invoke()
            // On failure the saved data is left in place.
            if(isSuccess){
                clearSavedDataUseCase()
                status(true)
            } else
                status(false)

        }
    }

}
