/*
 * Registers a device for the first time and reduces a successful reply to a one-entry map from its
 * status code to a message. The body is read as an ErrorResponse, and the map key is what tells
 * the outcomes apart. A null body, a failed HTTP response or a repository error yields an Error.
 */
package com.torronia.usecases.devices

import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.repository.DeviceRepository
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.ErrorResponse
import com.torronia.utils.api.Resource
import javax.inject.Inject

class FirstTimeDeviceRegistrationUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository
) {
    suspend operator fun invoke(deviceRegisterRequestBody: DeviceRegisterRequestBody): Resource<Map<Int, String>> {
        return when (val response =
            deviceRepository.firstTimeDeviceRegistration(deviceRegisterRequestBody)) {
            is Resource.Success -> {
                if (response.data?.isSuccessful == true) {
                    val data = response.data.body() as ErrorResponse?
                    data?.let { errorResponse ->
                        val statusCode = errorResponse.status
                        val detail = errorResponse.detail
                        // Only status 206 carries the detail message; for example, 206 with
                        // message m gives {206: m}, while 200 gives {200: ""}.
                        val map = if (statusCode == 206)
                            mutableMapOf(statusCode to detail?.message!!)
                        else
                            mutableMapOf(statusCode to "")
                        Resource.Success(map)
                    } ?: Resource.Error(ApiUtils.getErrorMessage(response.message))
                } else
                    ApiUtils.handleApiError(response.data?.errorBody())
            }

            is Resource.Error -> Resource.Error(ApiUtils.getErrorMessage(response.message))
        }
    }
}
