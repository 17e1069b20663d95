/*
 * Obtains access tokens from the API, either from login credentials or by exchanging a refresh
 * token, and reads the token already stored in LoginPreference. Both network calls pass through
 * the inherited safeApiCall, so callers get a Resource wrapping the Retrofit Response instead of
 * handling the call raw.
 */
package com.torronia.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.preferences.LoginPreference
import com.torronia.services.dto.AccessTokenRequest
import com.torronia.services.dto.RefreshTokenResponse
import com.torronia.ui.login.dto.LoginRequest
import com.torronia.ui.login.dto.LoginResponse
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class AuthenticationRepository @Inject constructor(
    private val reAuthInterface: ApiInterface,
    private val loginPreference: LoginPreference,
) : SafeApiCall() {

    suspend fun getAccessToken(loginRequest: LoginRequest): Resource<Response<MasterResponse<LoginResponse>>> {
        return safeApiCall {
            reAuthInterface.getAccessToken(loginRequest)
        }
    }

    suspend fun getAccessTokenFromRefreshToken(accessTokenRequest: AccessTokenRequest): Resource<Response<MasterResponse<RefreshTokenResponse>>> {
        return safeApiCall {
            reAuthInterface.getAccessTokenFromRefresh(accessTokenRequest)
        }
    }

    /**
     * The element type is nullable, so collectors must handle a null emission. This repository
     * only reads the token and has no method to save it.
     */
    fun getSavedToken(): Flow<LoginResponse?> {
        return loginPreference.getSavedToken()
    }

}
