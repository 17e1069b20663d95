/*
 * Declares Retrofit suspend endpoints that POST a JSON body to register or log in a device. Each
 * returns the raw Retrofit Response, so callers can check the status and read the error body
 * themselves.
 */
package com.torronia.network.interfaces

import com.torronia.model.HiveMasterResponse
import com.torronia.model.devices.DeviceLoginRequestBody
import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.model.devices.DeviceRegisterResponseBody
import com.torronia.utils.api.ErrorResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface DeviceApiInterface {

    @POST("devices/register/")
    suspend fun registerDevice(@Body deviceRegisterRequestBody: DeviceRegisterRequestBody) : Response<HiveMasterResponse<DeviceRegisterResponseBody>>

    @POST("devices/login/")
    suspend fun deviceLogin(@Body deviceLoginRequestBody: DeviceLoginRequestBody) : Response<HiveMasterResponse<DeviceLoginResponseBody>>

    /**
     * This uses the same path as registerDevice, but the body is parsed as ErrorResponse instead
     * of the wrapped register result.
     */
    @POST("devices/register/")
    suspend fun firstTimeDeviceRegistration(@Body deviceRegisterRequestBody: DeviceRegisterRequestBody) : Response<ErrorResponse>
}
