/*
 * Blocks and unblocks contacts through the API and pages the blocklist for one selected number.
 * The block, unblock and detail calls go through the inherited safeApiCall and return a Resource,
 * while the blocklist is a Paging 3 flow fed by BlocklistPagingSource.
 */
package com.torronia.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.pagingsource.BlocklistPagingSource
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.BlockContactResponseBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactResponseBody
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

class BlockRepository @Inject constructor(private val apiInterface: ApiInterface) :
    SafeApiCall() {

    suspend fun blockContact(blockContactRequestBody: BlockContactRequestBody): Resource<Response<MasterResponse<BlockContactResponseBody>>> {
        return safeApiCall {
            apiInterface.blockContact(blockContactRequestBody)
        }
    }

    /**
     * The unblock reply carries a list of UnblockContactResponseBody, while getBlockDetail returns
     * a single one.
     */
    suspend fun unblockContact(unblockContactRequestBody: UnblockContactRequestBody): Resource<Response<MasterResponse<ArrayList<UnblockContactResponseBody>>>> {
        return safeApiCall {
            apiInterface.unblockContact(unblockContactRequestBody)
        }
    }

    /**
     * Each page requests one item, and the initial load defaults to three times pageSize, so
     * three. Placeholders are off, so unloaded rows are not shown as nulls. The factory builds a
     * fresh source bound to selectedNumber whenever the Pager refreshes.
     */
    fun getBlocklist(selectedNumber: String): Flow<PagingData<BlockContactListItemResponseBody>> = Pager(
        config = PagingConfig(pageSize = 1, enablePlaceholders = false),
        pagingSourceFactory = { BlocklistPagingSource(apiInterface, selectedNumber) }
    ).flow

    suspend fun getBlockDetail(
        selectedNumberId: String,
        phoneNumber: String
    ): Resource<Response<MasterResponse<UnblockContactResponseBody>>> {
        return safeApiCall {
            apiInterface.getBlockedDetail(selectedNumberId, phoneNumber)
        }
    }
}
