/*
 * Fetches the workspace from DashboardRepository and unwraps the nested result into a Resource
 * that carries only the body's data. A repository-level Error, or a successful HTTP response with
 * no body, becomes Resource.Error. That error uses the repository's message, falling back to a
 * generic try-again text. An unsuccessful HTTP response is handed to ApiUtils.handleApiError
 * together with its error body.
 */
package com.torronia.usecases.workspace

import com.torronia.R
import com.torronia.ui.dashboard.dto.WorkspaceResponse
import com.torronia.ui.dashboard.repository.DashboardRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetWorkspaceUseCase @Inject constructor(
    private val dashboardRepository: DashboardRepository
) {
    val TAG = "GetWorkspaceUseCase"

    suspend operator fun invoke(): Resource<WorkspaceResponse> {
        val masterResponse = dashboardRepository.getWorkspace()
        // Every branch returns and nothing follows the when, so this compiles only because Success
        // and Error cover every Resource case.
        when (masterResponse) {
            is Resource.Success -> {
                val response = masterResponse.data
                // A null data value counts as unsuccessful here. It then reaches handleApiError
                // with a null error body.
                if (response?.isSuccessful == true) {
                    val body = response.body()
                    if (body != null) {
                        return Resource.Success(body.data)
                    } else {
                        return Resource.Error(
                            masterResponse.message ?: UiText.StringResource(
                                R.string.try_again_later
                            )
                        )
                    }
                } else {
                    return ApiUtils.handleApiError(response?.errorBody())
                }
            }
            is Resource.Error -> {
                return Resource.Error(
                    masterResponse.message ?: UiText.StringResource(
                        R.string.try_again_later
                    )
                )
            }
        }
    }
}
