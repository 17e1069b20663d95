/*
 * Fetches the number list for a workspace and returns only the payload's inner data as a nullable
 * Resource. A repository Success with a 2xx reply and a body gives Success of that data. Other
 * replies become an Error or are passed to ApiUtils.handleApiError. A repository Error is
 * rewrapped with a fallback message.
 */
package com.torronia.usecases.number

import com.torronia.R
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.repository.DashboardRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetNumberListUseCase @Inject constructor(private val dashboardRepository: DashboardRepository) {
    val TAG = "GetNumberListUseCase"
    suspend operator fun invoke(workspaceId: String): Resource<NumberListResponse?> =
        when (val result = dashboardRepository.getNumberList(workspaceId)) {
            is Resource.Success -> {
                val response = result.data
                if (response?.isSuccessful == true) {
                    val numberListResponse = response.body()
                    if (numberListResponse != null) {
                        Resource.Success(numberListResponse.data)
                    } else {
                        // A 2xx reply with no body reuses the repository's message, or the generic
                        // try-again string if it has none.
                        Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
                    }
                } else {
                    // This branch is also reached when data is null, and then the error body
                    // passed is null.
                    ApiUtils.handleApiError(response?.errorBody())
                }
            }
            is Resource.Error -> Resource.Error(result.message ?: UiText.StringResource(R.string.try_again_later))
        }
}
