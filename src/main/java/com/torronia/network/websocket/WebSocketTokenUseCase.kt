/*
 * Fetches a websocket ticket from the dashboard repository and flattens the nested result into a
 * single Resource. A repository error, an unsuccessful HTTP response or an empty body each become
 * an error. Otherwise the body's data is cast to WebSocketTicketResponse.
 */
package com.torronia.network.websocket

import com.torronia.R
import com.torronia.ui.dashboard.repository.DashboardRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class WebSocketTokenUseCase @Inject constructor(
    private val dashboardRepository: DashboardRepository
) {

    suspend operator fun invoke() : Resource<WebSocketTicketResponse> {

        val dataResponse = dashboardRepository.getWebsocketTicket()
        return when(dataResponse) {

            is Resource.Success -> {
                val ticketResponse = dataResponse.data
                if(ticketResponse != null && ticketResponse.isSuccessful) {
                    val ticket = ticketResponse.body()
                    if(ticket != null) {
                        // data is cast, not parsed, so the repository must already have produced
                        // this type.
                        val data = (ticket.data as WebSocketTicketResponse)
                        Resource.Success(data)
                    } else {
                        // When the repository result carries no message, a generic try-again text
                        // is used.
                        Resource.Error(dataResponse.message?: UiText.StringResource(R.string.try_again_later))
                    }
                } else {
                    // Both a missing response and a non-2xx response go here; ApiUtils builds the
                    // error from the error body, which may be null.
                    ApiUtils.handleApiError(ticketResponse?.errorBody())
                }
            }
            is Resource.Error -> {
                Resource.Error(dataResponse.message?: UiText.StringResource(R.string.try_again_later))
            }
        }
    }
}
