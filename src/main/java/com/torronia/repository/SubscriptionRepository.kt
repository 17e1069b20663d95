/*
 * Fetches a workspace's subscribed numbers and the subscription info list from the injected
 * ApiInterface, wrapping each call in safeApiCall so callers get a Resource around the Retrofit
 * Response.
 */
package com.torronia.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.dto.SubscriptionInfo
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall

import javax.inject.Inject

import retrofit2.Response

class SubscriptionRepository @Inject constructor(private val apiInterface: ApiInterface) :
    SafeApiCall() {

    suspend fun getSubscribedNumberList(workspaceId: String): Resource<Response<MasterResponse<NumberListResponse>>> {
        return safeApiCall {
            apiInterface.getNumberList(workspaceId)
        }
    }

    /**
     * No workspace id is passed here, unlike getSubscribedNumberList.
     */
    suspend fun getSubscriptionInfo():
            Resource<Response<MasterResponse<List<SubscriptionInfo>>>> {
        return safeApiCall {
            apiInterface.getSubscriptionInfo()
        }
    }

}
