/*
 * Registers a device through DeviceRepository and flattens the layered repository result into one
 * Resource. Only a repository Success carrying an HTTP-successful response whose body status is
 * 200 or 201 yields the body's data, and every other path becomes a Resource.Error. On success the
 * device id is also written to DevicePreference.
 */
package com.torronia.usecases.devices

import com.torronia.model.devices.DeviceRegisterRequestBody
import com.torronia.model.devices.DeviceRegisterResponseBody
import com.torronia.preferences.DevicePreference
import com.torronia.repository.DeviceRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RegisterDeviceUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val devicePreference: DevicePreference
) {
    suspend operator fun invoke(deviceRegisterRequestBody: DeviceRegisterRequestBody): Resource<DeviceRegisterResponseBody> {
        return when (val result = deviceRepository.registerDevice(deviceRegisterRequestBody)) {
            is Resource.Success -> {
                val response = result.data
                // A null response or a non-successful HTTP code goes to handleApiError with the
                // error body, which is null when the response itself is null.
                if (response?.isSuccessful == true) {
                    val data = response.body()
                    if (data != null) {
                        val deviceRegisterResponse = data.data
                        // The body's own status is checked apart from the HTTP code, so an HTTP
                        // 200 carrying status 400 still ends as an error with the body's message.
                        if (data.status == 200 || data.status == 201) {
                            // Persist the device id in the background without blocking the result
                            CoroutineScope(Dispatchers.IO).launch {
                                // The save runs in a new scope not tied to the caller, so it is
                                // not cancelled with the caller and may still be running when
                                // Success is returned.
                                devicePreference.saveDeviceId(deviceRegisterResponse.deviceId)
                            }
                            Resource.Success(data = deviceRegisterResponse)
                        } else {
                            Resource.Error(UiText.DynamicString(data.message))
                        }
                    } else {
                        Resource.Error(ApiUtils.getErrorMessage(result.message))
                    }
                } else {
                    ApiUtils.handleApiError(response?.errorBody())
                }
            }

            is Resource.Error -> {
                Resource.Error(ApiUtils.getErrorMessage(result.message))
            }

        }
    }

}
