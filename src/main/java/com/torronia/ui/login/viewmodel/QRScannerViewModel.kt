/*
 * Handles device sign-in from a scanned QR token. firstTimeDeviceRegistration registers the device
 * with the token, and on a 200 status it goes on to loginUser, which authenticates with the same
 * token. Each outcome is sent to the screen as an event on loginState: Loading when registration
 * starts, PartialSuccess for any other status, Success with the login body, or Failure with the
 * error message. loadingState is a separate flag that only changes through setLoading.
 */
package com.torronia.ui.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.usecases.authentication.AuthenticationDeviceUseCase
import com.torronia.usecases.devices.FirstTimeDeviceRegistrationUseCase
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class QRScannerViewModel @Inject constructor(
    private val firstTimeDeviceRegistrationUseCase: FirstTimeDeviceRegistrationUseCase,
    private val authenticationDeviceUseCase: AuthenticationDeviceUseCase,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Created with no replay, so an event emitted while nothing is collecting is not kept for a
     * later collector.
     */
    private val _loginState =
        MutableSharedFlow<ApiResponseWithPartialSuccessEvent<DeviceLoginResponseBody>>()
    val loginState: SharedFlow<ApiResponseWithPartialSuccessEvent<DeviceLoginResponseBody>> =
        _loginState.asSharedFlow()

    fun setLoading(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    /**
     * The token and the reRegister flag both go into the registration request body, and reRegister
     * defaults to false.
     */
    fun firstTimeDeviceRegistration(token: String, reRegister: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            _loginState.apply { emit(ApiResponseWithPartialSuccessEvent.Loading) }
            val deviceRegResponse =
                firstTimeDeviceRegistrationUseCase.invoke(
                    DeviceRegisterRequestBody(
                        token,
                        reRegister
                    )
                )
            when (deviceRegResponse) {
                is Resource.Success -> {
                    // The response maps the HTTP status code to its payload
                    val code = deviceRegResponse.data?.keys!!.first()
                    if (code == 200) {
                        // loginUser starts its own coroutine, so this one finishes before the
                        // login result arrives. No second Loading is emitted, so the screen is
                        // still showing the Loading sent at the start of registration.
                        loginUser(token)
                    } else {
                        _loginState.emit(ApiResponseWithPartialSuccessEvent.PartialSuccess)
                    }
                }

                is Resource.Error -> _loginState.emit(
                    ApiResponseWithPartialSuccessEvent.Failure(
                        deviceRegResponse.message!!
                    )
                )
            }
        }
    }

    /**
     * Emits no Loading event of its own, so a direct caller only ever sees Success or Failure.
     */
    fun loginUser(token: String) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val loginResponse = authenticationDeviceUseCase.invoke(token)) {
                is Resource.Success -> _loginState.emit(
                    ApiResponseWithPartialSuccessEvent.Success(
                        loginResponse.data!!
                    )
                )

                is Resource.Error -> _loginState.emit(
                    ApiResponseWithPartialSuccessEvent.Failure(
                        loginResponse.message!!
                    )
                )
            }
        }
    }

    /**
     * PartialSuccess marks a registration that answered with a status other than 200, in which
     * case no login is attempted.
     */
    sealed class ApiResponseWithPartialSuccessEvent<out T> {
        object PartialSuccess : ApiResponseWithPartialSuccessEvent<Nothing>()
        class Success<T>(val response: T) : ApiResponseWithPartialSuccessEvent<T>()
        class Failure(val errorMessage: UiText) :
            ApiResponseWithPartialSuccessEvent<Nothing>()

        object Loading : ApiResponseWithPartialSuccessEvent<Nothing>()
    }
}
