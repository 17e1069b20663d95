/*
 * Fetches a VoIP token through the repository and turns the nested Resource, Retrofit Response and
 * MasterResponse layers into one Resource. Within this method, Success is built only from an
 * HTTP-successful response whose body reports status 200. Other outcomes become errors from
 * ApiUtils, the body's message or a retry-later string.
 */
package com.torronia.ui.calling.usecases

import com.torronia.R
import com.torronia.network.MasterResponse
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.ui.calling.ServiceAccessTokenRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject
import retrofit2.Response

class TwilioAccessTokenUseCase @Inject constructor(
    private val serviceAccessTokenRepository: ServiceAccessTokenRepository
) {
    suspend operator fun invoke(voipTokenRequest: VoipTokenRequest): Resource<Any?> {
        return when (val data: Resource<Response<MasterResponse<VoipTokenResponse>>> =
            serviceAccessTokenRepository.getTwilioAccessToken(voipTokenRequest)) {
            is Resource.Success -> {
                val response = data.data
                // A null Response or a non-2xx HTTP code hands the possibly null error body to
                // ApiUtils.
                if (response == null || !response.isSuccessful) {
                    ApiUtils.handleApiError(response?.errorBody())
                } else {
                    val body = response.body()
                    if (body != null) {
                        // A null data field passes through, so Success can carry null.
                        val twilioToken = body.data as VoipTokenResponse?
                        if (body.status == 200) {
                            Resource.Success(twilioToken)
                        } else {
                            Resource.Error(UiText.DynamicString(body.msg))
                        }
                    } else {
                        // An HTTP-successful response with no body falls back to the wrapper's
                        // message, then the generic string.
                        Resource.Error(
                            data.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    }
                }
            }

            is Resource.Error -> {
                Resource.Error(data.message ?: UiText.StringResource(R.string.try_again_later))
            }

        }
    }
}
