/*
 * Signs the device in with a security code the user enters. loginUser emits Loading on loginState,
 * reads the stored device ID, and sends it with the code to the login use case. It then emits
 * Success with the response body or Failure with the error message. loadingState and
 * pinViewValidationState are plain flags that the screen sets through setLoading and
 * validatePinView.
 */
package com.torronia.ui.login.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.model.devices.DeviceLoginRequestBody
import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.preferences.DevicePreference
import com.torronia.usecases.devices.LoginDeviceUseCase
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class SecurityCodeViewModel @Inject constructor(
    private val loginDeviceUseCase: LoginDeviceUseCase,
    private val devicePreference: DevicePreference,
) : ViewModel() {

    private val _loadingState = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = _loadingState.asStateFlow()

    /**
     * Holds true while the PIN entry has an error, since validatePinView stores its hasError
     * argument here.
     */
    private val _pinViewValidationState = MutableStateFlow(false)
    val pinViewValidationState: StateFlow<Boolean> = _pinViewValidationState.asStateFlow()

    /**
     * Has no replay, so a login result emitted while the screen is not collecting is dropped.
     */
    private val _loginState = MutableSharedFlow<ApiResponseEvent<DeviceLoginResponseBody>>()
    val loginState: SharedFlow<ApiResponseEvent<DeviceLoginResponseBody>> =
        _loginState.asSharedFlow()

    fun setLoading(isLoading: Boolean) {
        _loadingState.value = isLoading
    }

    fun validatePinView(hasError : Boolean) {
        _pinViewValidationState.value = hasError
    }

    fun loginUser(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loginState.apply { emit(ApiResponseEvent.Loading) }
            // Collection stops after the first stored device ID, so later changes to the
            // preference do not affect this request.
            val deviceId = devicePreference.getDeviceId().first()
            // The ID and the entered code make up the request, and the Resource result is mapped
            // one-to-one onto Success or Failure.
            when(val loginDeviceResponse = loginDeviceUseCase.invoke(DeviceLoginRequestBody(deviceId, code))) {
                is Resource.Success -> _loginState.emit(ApiResponseEvent.Success(loginDeviceResponse.data!!))
                is Resource.Error -> _loginState.emit(ApiResponseEvent.Failure(loginDeviceResponse.message!!))
            }
        }
    }
}
