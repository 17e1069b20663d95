/*
 * Exchanges the stored refresh token for a new token pair through the authentication repository.
 * The saved token is read once from its preference flow and sent in the request. A successful
 * reply is saved to preferences on the IO dispatcher before the interceptor's session token is
 * replaced, so later requests carry the new access token. Every failure returns Resource.Error:
 * HTTP errors go through ApiUtils.handleApiError, while a missing body or a repository error uses
 * the repository's message or a generic try-again text.
 */
package com.torronia.ui.login.usecase

import android.util.Log
import com.torronia.R
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.LoginPreference
import com.torronia.repository.AuthenticationRepository
import com.torronia.services.dto.AccessTokenRequest
import com.torronia.services.dto.RefreshTokenResponse
import com.torronia.ui.login.dto.LoginResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class AccessTokenFromRefreshToken @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    val loginPreference: LoginPreference
) {

    val TAG = "refresh-token"

    suspend fun getRefreshToken(): Resource<RefreshTokenResponse> {
        // first() takes the current value and stops collecting, so later token changes are not
        // observed by this call.
        val currentToken = loginPreference.getSavedToken().first()
        val accessTokenRequest = AccessTokenRequest(currentToken.refreshToken)
        Log.i(TAG, "invoke: called here")

        val response = authenticationRepository.getAccessTokenFromRefreshToken(accessTokenRequest)
        Log.i(TAG, "getRefreshToken: ${response.data?.isSuccessful}")
        return when (response) {
            is Resource.Success -> {
                val resultResponse = response.data
                // The reply counts only when its HTTP status is successful; a null Retrofit
                // response also falls through to the error branch.
                if (resultResponse?.isSuccessful == true) {
                    val body = resultResponse.body()
                    if (body != null) {
                        val accessTokenResponse = body.data as RefreshTokenResponse
                        // Save new tokens
                        withContext(Dispatchers.IO) {
                            loginPreference.saveToken(
                                LoginResponse(
                                    accessToken = accessTokenResponse.accessToken,
                                    refreshToken = accessTokenResponse.refreshToken
                                )
                            )
                        }
                        // Use the new access token for following requests
                        TokenInterceptor.setSessionToken(accessTokenResponse.accessToken)
                        Resource.Success(data = accessTokenResponse)
                    } else {
                        Resource.Error(
                            message = response.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    }
                } else {
                    // The error body is passed along unread, so the shared helper can turn it into
                    // the returned Resource.Error.
                    ApiUtils.handleApiError(resultResponse?.errorBody())
                }
            }
            is Resource.Error -> {
                Log.i(TAG, "invoke: called here.. failed")
                Log.i(TAG, "invoke: ${response.message}")
                Resource.Error(
                    message = response.message
                        ?: UiText.StringResource(R.string.try_again_later)
                )
            }
        }
    }
}
