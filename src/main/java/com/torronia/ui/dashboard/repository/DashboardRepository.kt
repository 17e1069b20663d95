/*
 * Forwards dashboard requests unchanged to the injected ApiInterface and keeps no state of its own
 * beyond that service. Number list, socket ticket, workspace and message-seen calls run through
 * the inherited safeApiCall and come back as a Resource. FCM registration, number selection and
 * VoIP token calls return the bare Retrofit Response, so callers of those must handle thrown
 * exceptions themselves.
 */
package com.torronia.ui.dashboard.repository

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.network.websocket.WebSocketTicketResponse
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.fcm.dto.FcmRegisterRequest
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.dto.NumberRequest
import com.torronia.ui.dashboard.dto.WorkspaceResponse
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import retrofit2.Response

class DashboardRepository @Inject constructor(
    private val apiSerVice: ApiInterface
) : SafeApiCall() {
    /**
     * The service result is returned directly, so an exception from the call reaches the caller
     * unwrapped.
     */
    suspend fun registerFcm(fcmRegisterRequest: FcmRegisterRequest): Response<MasterResponse<Any>> {
        return apiSerVice.registerFcm(fcmRegisterRequest)
    }

    suspend fun getNumberList(workspaceId: String): Resource<Response<MasterResponse<NumberListResponse>>> {
        // The workspaceId is passed to the service exactly as given.
        return safeApiCall { apiSerVice.getNumberList(workspaceId) }
    }

    suspend fun selectNumber(numberRequest: NumberRequest): Response<MasterResponse<Any>> {
        return apiSerVice.selectNumber(numberRequest)
    }

    suspend fun getWebsocketTicket(): Resource<Response<MasterResponse<WebSocketTicketResponse>>> {
        return safeApiCall { apiSerVice.getSocketTicket() }
    }

    suspend fun getWorkspace(): Resource<Response<MasterResponse<WorkspaceResponse>>> {
        return safeApiCall { apiSerVice.getWorkspaces() }
    }

    /**
     * Wraps a plain Response<Any> rather than a MasterResponse, so callers cannot read this
     * reply with the same envelope handling used elsewhere.
     */
    suspend fun makeMessageSeen(messageSeenRequest: MessageSeenRequest): Resource<Response<Any>> {
        return safeApiCall { apiSerVice.makeMessageSeen(messageSeenRequest) }
    }

    /**
     * This is not wrapped in safeApiCall, so callers see failures as thrown exceptions or as
     * non-success Response codes.
     */
    suspend fun getServiceAccessToken(twilioAccessTokenRequest: VoipTokenRequest): Response<MasterResponse<VoipTokenResponse>> {
        return apiSerVice.getServiceAccessToken(twilioAccessTokenRequest)
    }

}
