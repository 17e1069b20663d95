/*
 * Requests the initial auth data from UserRepository and unwraps it into a Resource of the inner
 * payload. A Success with a 2xx reply and a body yields that body's data. A 2xx reply without a
 * body yields an Error. Other replies defer to ApiUtils.handleApiError, and a repository Error
 * gets a fallback message.
 */
package com.torronia.usecases.user

import android.util.Log
import com.torronia.R
import com.torronia.repository.UserRepository
import com.torronia.ui.dashboard.dto.InitAuthResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetInitAuth @Inject constructor(private val userRepository: UserRepository) {
    /**
     * This is the log tag used by invoke.
     */
    val TAG = "GetInitAuthUseCase"

    suspend operator fun invoke(): Resource<InitAuthResponse> {
        return when (val result = userRepository.getInitAuth()) {
            is Resource.Success -> {
                val response = result.data
                // Logged before the success check, so a missing response logs the text "null".
                Log.i(TAG, "invoke: ${response?.code()} ")
                if (response?.isSuccessful == true) {
                    val initResponse = response.body()
                    if (initResponse != null) {
                        // Only the wrapper's data field is returned; its other fields are dropped.
                        Resource.Success(initResponse.data)
                    } else {
                        Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
                    }
                } else {
                    // A Success that carries no response also lands here, and the result of
                    // handleApiError is returned unchanged.
                    ApiUtils.handleApiError(response?.errorBody())
                }

            }
            is Resource.Error -> Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
        }
    }
}
