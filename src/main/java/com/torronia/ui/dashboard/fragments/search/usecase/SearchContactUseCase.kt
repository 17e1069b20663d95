/*
 * Runs a contact search and reduces the outcome to one Resource holding a list of ContactResponse.
 * The repository wrapper is checked first, then the HTTP response's success flag, then the status
 * field in the body. Only a body status of 200 returns Success with its data.
 */
package com.torronia.ui.dashboard.fragments.search.usecase

import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.repository.SearchRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class SearchContactUseCase @Inject constructor(private val searchRepository: SearchRepository) {

    /**
     * Only searchQuery reaches the server. selectedNumber defaults to an empty string, may be
     * null, and does not affect the request.
     */
    suspend operator fun invoke(searchQuery: String, selectedNumber: String ?= ""): Resource<List<ContactResponse>> {
        val response = searchRepository.searchContact(searchQuery)
        return when(response){
            is Resource.Success -> {
                if (response.data == null || !response.data.isSuccessful) {
                    return ApiUtils.handleApiError<List<ContactResponse>>(response.data?.errorBody())
                }
                println(selectedNumber)
                val masterResponse = response.data.body()
                if (masterResponse != null) {
                    // A status other than 200 inside a successful HTTP response becomes an Error
                    // carrying the server's msg text.
                    if (masterResponse.status == 200) {
                        return Resource.Success(masterResponse.data)
                    }
                    return Resource.Error(
                        message = UiText.DynamicString(masterResponse.msg)
                    )
                }
                // A successful HTTP response with a null body falls back to the wrapper's own
                // message, mapped through getErrorMessage.
                return Resource.Error(message = ApiUtils.getErrorMessage(response.message))
            }
            is Resource.Error -> Resource.Error(message = ApiUtils.getErrorMessage(response.message))
        }
    }
}
