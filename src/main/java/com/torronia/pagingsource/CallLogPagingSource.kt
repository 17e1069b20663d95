/*
 * Pages the call log of one selected number id for Paging 3, fetching up to 50 entries per request
 * from page 1. The Response goes through handlePagingApiResponse, which yields an error unless
 * both the HTTP result and the body status succeed.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.dto.CallLogResponse

class CallLogPagingSource(
    private val apiInterface: ApiInterface,
    private val selectedNumberId: String
) : PagingSource<Int, CallLogResponse>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CallLogResponse> {
        val page = params.key ?: PagingConstant.PAGE_SIZE
        val response = try {
            apiInterface.getCallLog(selectedNumberId, page, PagingConstant.PAGE_ITEM_LIMIT)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }
        return handlePagingApiResponse(response) { data ->
            val nextKey = if (data.isEmpty()) null else page + PagingConstant.PAGE_SIZE
            LoadResult.Page(data, if (page == PagingConstant.PAGE_SIZE) null else page, nextKey)
        }
    }

    /**
     * Returning null makes every refresh restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, CallLogResponse>): Int? = null
}
