/*
 * Pages one conversation's messages for Paging 3, requesting up to 50 per page from page 1. Unlike
 * the sources that use handlePagingApiResponse, it checks only HTTP success, and any exception,
 * including a missing body, becomes an error result.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.dto.MessageResponse

class ChatPagingSource(
    private val apiInterface: ApiInterface,
    private val selectedNumber: String?,
    private val threadNumber: String?
) : PagingSource<Int, MessageResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageResponse> {
        return try {
            val page = params.key ?: PagingConstant.PAGE_SIZE
            val response = apiInterface.getConversation(
                threadNumber ?: "",
                selectedNumber ?: "",
                page,
                PagingConstant.PAGE_ITEM_LIMIT
            )
            if (response.isSuccessful) {
                // A null body or null data throws here, and the catch below returns it as an
                // error.
                val data = response.body()?.data!!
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

    override fun getRefreshKey(state: PagingState<Int, MessageResponse>): Int? = null
}
