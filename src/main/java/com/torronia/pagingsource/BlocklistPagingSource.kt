/*
 * Loads one number's blocklist for Paging 3, one API page per load, starting at page 1 with up to
 * 50 items each. Network IO failures become errors here, and handlePagingApiResponse checks the
 * HTTP and body status before the lambda sets the keys.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody

class BlocklistPagingSource(
    private val apiInterface: ApiInterface,
    private val selectedNumber: String
) : PagingSource<Int, BlockContactListItemResponseBody>() {

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, BlockContactListItemResponseBody> {
        val page = params.key ?: PagingConstant.PAGE_SIZE
        val response = try {
            apiInterface.getBlocklist(selectedNumber, page, PagingConstant.PAGE_ITEM_LIMIT)
        } catch (e: IOException) {
            return LoadResult.Error(e)
        }
        return handlePagingApiResponse(response) { data ->
            val nextKey = if (data.isEmpty()) null else page + PagingConstant.PAGE_SIZE
            LoadResult.Page(data, if (page == PagingConstant.PAGE_SIZE) null else page, nextKey)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BlockContactListItemResponseBody>): Int? = null
}
