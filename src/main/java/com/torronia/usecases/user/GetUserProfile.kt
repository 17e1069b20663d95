/*
 * Fetches the user profile from the server and saves it locally before returning it. Unlike the
 * number and auth use cases, it checks the body's own status field as well as the HTTP status.
 * Both checks must pass for the profile to be saved.
 */
package com.torronia.usecases.user

import com.torronia.R
import com.torronia.repository.UserRepository
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetUserProfile @Inject constructor(
    private val userRepository: UserRepository
) {
    suspend operator fun invoke(): Resource<ProfileResponse> {
        val result = userRepository.getUserProfile()

        return when(result) {
            is Resource.Success -> {
                val response = result.data
                if (response?.isSuccessful == true) {
                    val profileResponse = response.body()
                    if (profileResponse != null) {
                        val updatedResponse = profileResponse.data

                        if (profileResponse.status == 200) {
                            // Saving runs before Success is built, so an exception from the save
                            // propagates and no Resource is returned.
                            userRepository.saveUserProfile(updatedResponse)
                            Resource.Success(updatedResponse)
                        } else {
                            // A 2xx reply whose body status is not 200 becomes an Error with the
                            // server's msg text, and nothing is saved.
                            Resource.Error(UiText.DynamicString(profileResponse.msg))
                        }
                    } else {
                        Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
                    }
                } else {
                    // Non-2xx replies, and a Success with no response, defer to handleApiError;
                    // nothing is saved on this path.
                    ApiUtils.handleApiError(response?.errorBody())
                }
            }

            is Resource.Error -> {
                Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }
}
