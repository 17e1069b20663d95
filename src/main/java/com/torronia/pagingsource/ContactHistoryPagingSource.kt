/*
 * Pages the call history between a selected number and one thread number for Paging 3, up to 50
 * records per request from page 1. An HTTP failure maps to a fixed error, and any thrown
 * exception, including one from a null body, is returned as an error instead of escaping load.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.fragments.contacts.model.CallHistoryResponse

class ContactHistoryPagingSource(
    private val apiInterface: ApiInterface,
    private val selectedNumber: String,
    private val threadNumber: String
) : PagingSource<Int, CallHistoryResponse>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, CallHistoryResponse> {
        return try {
            val page = params.key ?: PagingConstant.PAGE_SIZE
            val response = apiInterface.getCallHistory(
                selectedNumber,
                threadNumber,
                page,
                PagingConstant.PAGE_ITEM_LIMIT
            )
            if (response.isSuccessful) {
                val data = response.body()?.data!!
                // Each non-empty page moves the key up by one, so page 3 gives nextKey 4, while an
                // empty page ends appending.
                val nextKey = if (data.isEmpty()) null else page + PagingConstant.PAGE_SIZE
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == PagingConstant.PAGE_SIZE) null else page,
                    nextKey = nextKey
                )
            } else {
                LoadResult.Error(Throwable("Data not found"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, CallHistoryResponse>): Int? = null
}
