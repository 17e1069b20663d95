/*
 * Fetches the communication log described by a request body from the API. The call passes through
 * the inherited safeApiCall, so the result comes back as a Resource around the Retrofit Response.
 */
package com.torronia.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationLogRequestBody
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationLogResponse
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import retrofit2.Response

class CommunicationLogRepository @Inject constructor(
    private val apiSerVice: ApiInterface,
) :
    SafeApiCall() {

    /**
     * Each call sends a new request, since nothing is cached here.
     */
    suspend fun getCommunicationLog(communicationLogRequestBody: CommunicationLogRequestBody): Resource<Response<MasterResponse<CommunicationLogResponse>>> {
        return safeApiCall {
            apiSerVice.communicationLog(communicationLogRequestBody)
        }
    }
}
