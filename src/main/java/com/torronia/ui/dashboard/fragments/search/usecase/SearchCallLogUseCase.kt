/*
 * Searches the call logs of one selected number and turns the layered result into a single
 * Resource. The result passes three checks in order: the Resource kind from the repository, the
 * success flag of the HTTP response, and finally the status field inside the body. Only a body
 * status of 200 yields Success with the body's list.
 */
package com.torronia.ui.dashboard.fragments.search.usecase

import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class SearchCallLogUseCase @Inject constructor(private val searchRepository: SearchRepository) {

    suspend operator fun invoke(searchQuery: String, selectedNumberId: String): Resource<List<CallLogResponse>> {
        val response = searchRepository.searchCallLog(searchQuery, selectedNumberId)
        return when(response){
            is Resource.Success -> {
                // A Success wrapper can still hold a null or non-2xx response; handleApiError
                // receives its error body, which is null when the response is null.
                if (response.data == null || !response.data.isSuccessful) {
                    return ApiUtils.handleApiError<List<CallLogResponse>>(response.data?.errorBody())
                }
                val masterResponse = response.data.body()
                if (masterResponse != null) {
                    // HTTP success alone is not enough, because the body carries its own status.
                    // For example, HTTP 200 with a body status of 404 becomes an Error showing the
                    // body's msg.
                    if (masterResponse.status == 200) {
                        return Resource.Success(masterResponse.data)
                    }
                    return Resource.Error(
                        message = UiText.DynamicString(masterResponse.msg)
                    )
                }
                return Resource.Error(message = ApiUtils.getErrorMessage(response.message))
            }
            is Resource.Error -> Resource.Error(message = ApiUtils.getErrorMessage(response.message))
        }
    }
}
