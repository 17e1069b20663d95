/*
 * Sends an unblock request through the block repository and wraps the API result in a Resource. On
 * success, the Resource carries the list of response entries.
 */
package com.torronia.usecases.block

import com.torronia.repository.BlockRepository
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactResponseBody
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource

import javax.inject.Inject

class UnblockContactUseCase @Inject constructor(private val repository: BlockRepository) {

    suspend operator fun invoke(requestBody: UnblockContactRequestBody): Resource<ArrayList<UnblockContactResponseBody>> {
        val apiResponse = repository.unblockContact(requestBody)

        // The list is returned as is, so an empty list still counts as success.
        return ApiUtils.handleApiResponse(apiResponse) { data ->
            Resource.Success(data)
        }
    }
}
