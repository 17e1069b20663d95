/*
 * Searches the voicemail logs of one selected number and unwraps the result into a Resource
 * holding a list of VoicemailLogResponse. It checks the repository wrapper, then the HTTP success
 * flag, then a body status of 200. Only its fallback messages differ from the other search use
 * cases.
 */
package com.torronia.ui.dashboard.fragments.search.usecase

import com.torronia.R
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class SearchVoicemailUseCase @Inject constructor(private val searchRepository: SearchRepository) {

    suspend operator fun invoke(searchQuery: String, selectedNumberId: String): Resource<List<VoicemailLogResponse>> {
        // The query goes first here, and the repository reorders it before calling the API.
        val response = searchRepository.searchVoicemailLog(searchQuery, selectedNumberId)
        return when(response){
            is Resource.Success -> {
                if (response.data == null || !response.data.isSuccessful) {
                    return ApiUtils.handleApiError<List<VoicemailLogResponse>>(response.data?.errorBody())
                }
                val masterResponse = response.data.body()
                if (masterResponse != null) {
                    if (masterResponse.status == 200) {
                        return Resource.Success(masterResponse.data)
                    }
                    return Resource.Error(
                        message = UiText.DynamicString(masterResponse.msg)
                    )
                }
                // Messages are not mapped through ApiUtils.getErrorMessage here. A null message
                // becomes the no_data_found string resource, both for a null body and for an Error
                // from the repository.
                return Resource.Error(message = response.message ?: UiText.StringResource(R.string.no_data_found))
            }
            is Resource.Error -> Resource.Error(message = response.message ?: UiText.StringResource(R.string.no_data_found))
        }
    }
}
