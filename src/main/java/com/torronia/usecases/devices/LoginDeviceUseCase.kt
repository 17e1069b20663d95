/*
 * Logs a device in and, on success, stores its tokens before returning the login data. The
 * repository result must be a successful HTTP response with a non-null body. Status 200 or 201
 * then counts as success, and any other status returns an Error with the body's message. Only the
 * success path touches LoginPreference and TokenInterceptor, so a failed login leaves the stored
 * tokens and the session token as they were.
 */
package com.torronia.usecases.devices

import com.torronia.model.devices.DeviceLoginRequestBody
import com.torronia.model.devices.DeviceLoginResponseBody
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.LoginPreference
import com.torronia.repository.DeviceRepository
import com.torronia.ui.login.dto.LoginResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoginDeviceUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
    private val loginPreference: LoginPreference
) {
    suspend operator fun invoke(deviceLoginRequestBody: DeviceLoginRequestBody): Resource<DeviceLoginResponseBody> {
        return when (val response = deviceRepository.deviceLogin(deviceLoginRequestBody)) {
            is Resource.Success -> {
                if (response.data?.isSuccessful == true) {
                    val responseBody = response.data.body()
                    // The value of the let block is the result; a null body falls through the
                    // elvis to a generic error built from the repository message.
                    responseBody?.let { apiResponse ->
                        val data = apiResponse.data
                        when (apiResponse.status) {
                            // Status 201 is handled the same as 200, so both save the tokens and
                            // return the same data.
                            200, 201 -> {
                                // Tokens are saved on IO and awaited, so Success is returned
                                // only after the save and the interceptor update have
                                // finished.
                                withContext(Dispatchers.IO) {
                                    loginPreference.saveToken(
                                        LoginResponse(
                                            accessToken = data.accessToken,
                                            refreshToken = data.refreshToken
                                        )
                                    )
                                    // Sets the access token on the interceptor after it is stored;
                                    // the order within this block is fixed, and it completes before
                                    // Success is returned.
                                    TokenInterceptor.setSessionToken(data.accessToken)
                                }
                                Resource.Success(data)
                            }

                            else -> Resource.Error(UiText.DynamicString(apiResponse.message))
                        }
                    }
                        ?: Resource.Error(ApiUtils.getErrorMessage(response.message))
                } else {
                    // A non-successful HTTP response, or a null one, is turned into an Error by
                    // handleApiError from its error body.
                    ApiUtils.handleApiError(response.data?.errorBody())
                }
            }

            is Resource.Error -> {
                Resource.Error(ApiUtils.getErrorMessage(response.message))
            }
        }
    }
}
