/*
 * Logs in with a code and stores the access token it gets back. The request pairs the code with
 * this device's ANDROID_ID, maker and model and the fixed platform "android", then goes through
 * AuthenticationRepository. A result counts as success only when the HTTP call succeeded, a body
 * came back and the body's status field is 200. Only then is the token saved in LoginPreference
 * and set on TokenInterceptor. Every other case maps to a Resource.Error.
 */
package com.torronia.usecases.authentication

import android.content.ContentResolver
import android.os.Build
import android.provider.Settings
import com.torronia.R
import com.torronia.network.MasterResponse
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.LoginPreference
import com.torronia.repository.AuthenticationRepository
import com.torronia.ui.login.dto.LoginRequest
import com.torronia.ui.login.dto.LoginResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAccessToken @Inject constructor(private val authenticationRepository: AuthenticationRepository, val loginPreference: LoginPreference) {

     suspend operator fun invoke(loginCode: String, contentResolver: ContentResolver): Resource<LoginResponse> {
         val uuId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
         val deviceModel = Build.MODEL
         val deviceManufacturer = Build.MANUFACTURER

            val loginRequest = LoginRequest(loginCode, uuId, "android", deviceManufacturer, deviceModel)
        return when (val response = authenticationRepository.getAccessToken(loginRequest)) {
            is Resource.Success -> {
                // A null response also fails this check and falls through to handleApiError with a
                // null error body.
                if (response.data?.isSuccessful == true) {
                    val masterResponse : MasterResponse<LoginResponse>? = response.data.body()
                    if (masterResponse != null) {
                        val loginResponse: LoginResponse = masterResponse.data
                        // The HTTP call can succeed while the body's own status says otherwise: a
                        // status of 401 returns the server's msg as the error text.
                        if (masterResponse.status == 200) {
                            // Awaited: the token is saved and set on TokenInterceptor before
                            // Success is returned to the caller.
                            withContext(Dispatchers.IO) {
                                loginPreference.saveToken(loginResponse)
                                TokenInterceptor.setSessionToken(loginResponse.accessToken)
                            }
                            Resource.Success(loginResponse)
                        } else {
                            Resource.Error(UiText.DynamicString(masterResponse.msg))
                        }
                    } else {
                        // With an empty body, the wrapper's message is used, or try_again_later if
                        // that message is null.
                        Resource.Error(response.message
                            ?: UiText.StringResource(R.string.try_again_later))
                    }
                } else {
                    ApiUtils.handleApiError(response.data?.errorBody())
                }
            }

            is Resource.Error -> {
                Resource.Error(response.message ?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }
}
