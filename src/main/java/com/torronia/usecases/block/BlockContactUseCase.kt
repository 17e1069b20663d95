/*
 * Sends a block request for a contact through the block repository and wraps the API result in a
 * Resource. Callers write useCase(body) because of the operator invoke.
 */
package com.torronia.usecases.block

import com.torronia.repository.BlockRepository
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.BlockContactResponseBody
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource

import javax.inject.Inject

class BlockContactUseCase @Inject constructor(private val repository: BlockRepository) {

    suspend operator fun invoke(requestBody: BlockContactRequestBody): Resource<BlockContactResponseBody> {
        val apiResponse = repository.blockContact(requestBody)

        // The body is passed through unchanged as the success value, with no check on its
        // contents.
        return ApiUtils.handleApiResponse(apiResponse) { data ->
            Resource.Success(data)
        }
    }
}
