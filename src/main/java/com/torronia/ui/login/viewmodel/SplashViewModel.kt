/*
 * Turns one refresh-token exchange into state for the splash screen. checkLoginStateFlow runs the
 * use case and pushes Success or Failure into a private mutable flow, which observers read through
 * the read-only autoLoginStateFlow. The flow starts at Initial, so collectors see that value until
 * a call completes.
 */
package com.torronia.ui.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.services.dto.RefreshTokenResponse
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(
    private val accessTokenFromRefreshToken: AccessTokenFromRefreshToken
): ViewModel() {

    private val _autoLoginStateFlow: MutableStateFlow<StateEvent> =
        MutableStateFlow(StateEvent.Initial)

    val autoLoginStateFlow: StateFlow<StateEvent> = _autoLoginStateFlow.asStateFlow()

    fun checkLoginStateFlow(){
        // Because the request runs in viewModelScope on the IO dispatcher, it is cancelled when
        // the ViewModel is cleared, and each call starts a separate request.
        viewModelScope.launch(Dispatchers.IO) {
            when(val result = accessTokenFromRefreshToken.getRefreshToken()){
                is Resource.Success ->{
                    // The result data is wrapped twice, first in ApiResponseEvent.Success and then
                    // in StateEvent.Success, before it is emitted.
                    _autoLoginStateFlow.emit(StateEvent.Success(ApiResponseEvent.Success(result.data)))
                }
                is Resource.Error ->{
                    _autoLoginStateFlow.emit(StateEvent.Failure(result.message!!))
                }

            }
        }
    }

    sealed class StateEvent{
        object Initial: StateEvent()
        class Success(val data: ApiResponseEvent<RefreshTokenResponse?>): StateEvent()
        class Failure(val message: UiText): StateEvent()
    }

}
