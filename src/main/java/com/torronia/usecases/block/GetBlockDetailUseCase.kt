/*
 * Fetches the block entry for a phone number under the selected number and reduces it to the
 * entry's id. Callers get either that id string or an error.
 */
package com.torronia.usecases.block

import com.torronia.R
import com.torronia.repository.BlockRepository
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource

import javax.inject.Inject

class GetBlockDetailUseCase @Inject constructor(private val repository: BlockRepository) {
    suspend operator fun invoke(selectedNumberId:String, phoneNumber:String): Resource<String> {
        val apiResponse = repository.getBlockDetail(selectedNumberId, phoneNumber)

        // A block entry without an id is treated as a failure
        return ApiUtils.handleApiResponse(apiResponse) { data ->
            if(data.id != null)
                // The null check above smart-casts the id to non-null, so it can fill a
                // Resource<String>.
                Resource.Success(data.id)
            else
                Resource.Error(UiText.StringResource(R.string.something_went_wrong))
        }
    }
}
