/*
 * Exposes three device calls (first-time registration, registration and login), each passing its
 * request body to the injected DeviceApiInterface inside safeApiCall, inherited from SafeApiCall.
 * Callers therefore receive a Resource wrapping the raw Retrofit Response. The methods share no
 * state and need no particular call order, but as suspend functions they must be called from a
 * coroutine.
 */
package com.torronia.repository

import com.torronia.model.HiveMasterResponse
import com.torronia.model.devices.DeviceLoginRequestBody
import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.model.devices.DeviceRegisterResponseBody
import com.torronia.network.interfaces.DeviceApiInterface
import com.torronia.utils.api.ErrorResponse
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall

import javax.inject.Inject

import retrofit2.Response

class DeviceRepository @Inject constructor(private val apiService: DeviceApiInterface) :
    SafeApiCall() {

    //First time add device
    suspend fun firstTimeDeviceRegistration(deviceRegisterRequestBody: DeviceRegisterRequestBody): Resource<Response<ErrorResponse>> {
        // Unlike the other two calls, the response body here is typed as ErrorResponse rather than
        // a HiveMasterResponse payload.
        return safeApiCall {
            apiService.firstTimeDeviceRegistration(deviceRegisterRequestBody)
        }
    }

    //Add device
    suspend fun registerDevice(deviceRegisterRequestBody: DeviceRegisterRequestBody): Resource<Response<HiveMasterResponse<DeviceRegisterResponseBody>>> {
        return safeApiCall {
            apiService.registerDevice(deviceRegisterRequestBody)
        }
    }
    //Sign in
    suspend fun deviceLogin(deviceLoginRequestBody: DeviceLoginRequestBody): Resource<Response<HiveMasterResponse<DeviceLoginResponseBody>>> {
        return safeApiCall {
            apiService.deviceLogin(deviceLoginRequestBody)
        }
    }

}
