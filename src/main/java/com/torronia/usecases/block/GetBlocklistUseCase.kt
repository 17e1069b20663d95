/*
 * Returns the repository's paged flow of blocked contacts for one selected number without changing
 * it.
 */
package com.torronia.usecases.block

import androidx.paging.PagingData

import com.torronia.repository.BlockRepository
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetBlocklistUseCase @Inject constructor(private val repository: BlockRepository) {
    /**
     * invoke is not a suspend function, so it only hands back the flow.
     */
    operator fun invoke(selectedNumber: String): Flow<PagingData<BlockContactListItemResponseBody>> {
        return repository.getBlocklist(selectedNumber)
    }
}
