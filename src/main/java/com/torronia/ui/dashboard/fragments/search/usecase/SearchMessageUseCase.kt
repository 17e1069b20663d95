/*
 * Searches the messages of one selected number and unwraps the result into a Resource holding a
 * list of MessageResponse. Failure can come from three places, checked in order: the repository
 * wrapper, an unsuccessful or missing HTTP response, and a body status other than 200. Each
 * failure becomes an Error with a message suited to where it arose.
 */
package com.torronia.ui.dashboard.fragments.search.usecase

import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class SearchMessageUseCase @Inject constructor(private val searchRepository: SearchRepository) {

    suspend operator fun invoke(searchQuery: String, selectedNumber: String): Resource<List<MessageResponse>> {
        // The repository takes the phone number before the query, so the two values are passed in
        // the reverse of this method's parameter order.
        val response = searchRepository.searchMessage(selectedNumber, searchQuery)
        return when(response){
            is Resource.Success -> {
                if (response.data == null || !response.data.isSuccessful) {
                    return ApiUtils.handleApiError<List<MessageResponse>>(response.data?.errorBody())
                }
                val masterResponse = response.data.body()
                if (masterResponse != null) {
                    // Success requires a body status of exactly 200, even when the HTTP response
                    // itself succeeded.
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
