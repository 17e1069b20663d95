/*
 * Loads numbered pages of messages for one selected number from the API for the Paging library.
 */
package com.torronia.ui.dashboard.fragments.message.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.pagingsource.PagingConstant
import com.torronia.ui.dashboard.dto.MessageResponse

class MessagePagingSource(
    private val apiInterface: ApiInterface,
    private val selectedNumber : String?
) : PagingSource<Int, MessageResponse>() {
    /**
     * With no refresh key, a refresh reloads from page 1, because load treats a null key as 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageResponse> {
        val page = params.key ?: 1
        return try {
            // A null selectedNumber throws here and is caught below as an error result.
            val response = apiInterface.getMessageList(selectedNumber!!, page, PagingConstant.PAGE_ITEM_LIMIT)
            if (response.isSuccessful) {
                // A missing body or data list makes the !! below throw, which is also caught.
                val repos = response.body()?.data as ArrayList<MessageResponse>?
                val nextKey = if (repos!!.isEmpty()) {
                    // An empty page has no next key, so no further pages are requested.
                    null
                } else {
                    page + 1
                }


                // Page 1 has no previous key; page 3, for example, gets prevKey 3.
                val prevKey = if (page == 1) null else page
                LoadResult.Page(repos, prevKey, nextKey)
            } else {
                // Non-success HTTP responses become an error result.
                LoadResult.Error(Throwable("No item found"))
            }
        } catch (e: Exception) {
            // Any other exception, such as a network failure, is returned as an error instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }

}
