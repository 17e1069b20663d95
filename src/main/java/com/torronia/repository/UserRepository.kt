/*
 * Fetches profile and auth-init data through ApiInterface, and stores or reads a local profile
 * through UserPreferences. Network calls go through the inherited safeApiCall and come back as a
 * Resource holding a nullable Retrofit Response.
 */
package com.torronia.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.preferences.UserPreferences
import com.torronia.ui.dashboard.dto.InitAuthResponse
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class UserRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val userPreferences: UserPreferences
) : SafeApiCall() {

    suspend fun getUserProfile(): Resource<Response<MasterResponse<ProfileResponse>>?> {
        return safeApiCall { apiInterface.getUserProfile() }
    }

    suspend fun getInitAuth(): Resource<Response<MasterResponse<InitAuthResponse>>?> {
        return safeApiCall { apiInterface.getAuthInit() }
    }

    suspend fun saveUserProfile(profile: ProfileResponse) = userPreferences.saveUserProfile(profile)

    /**
     * Returns a Flow, so collectors receive the stored profile as UserPreferences emits it rather
     * than in a single read.
     */
    fun getPreferenceUserProfile(): Flow<UserPreferences.SavedProfile> = userPreferences.getUserProfile()
}
