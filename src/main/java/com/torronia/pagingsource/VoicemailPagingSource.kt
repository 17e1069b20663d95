/*
 * Loads voicemail log entries for one selected number from the API, one page at a time, as a
 * Paging source keyed by page numbers starting at 1. Each load requests PAGE_ITEM_LIMIT items and
 * returns a page for a successful response or an error otherwise.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse

class VoicemailPagingSource constructor(
    private val apiInterface: ApiInterface,
    private val selectedNumberId: String
) :
    PagingSource<Int, VoicemailLogResponse>() {

    override fun getRefreshKey(state: PagingState<Int, VoicemailLogResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoicemailLogResponse> {
        // A null key on the first load, and on every refresh since getRefreshKey returns null,
        // starts at page 1.
        val page = params.key ?: 1
        return try {
            val response = apiInterface
                .getVoicemailLog(
                    selectedNumberId, page, PagingConstant.PAGE_ITEM_LIMIT
                )
            if (response.isSuccessful) {
                val data = response.body()?.data
                // An empty list stops further loading; for example, page 3 with items gives a next
                // key of 4.
                LoadResult.Page(
                    data = data!!,
                    prevKey = if (page != 1) page else null,
                    nextKey = if (data.isEmpty()) null else (page + 1)
                )
            } else {
                LoadResult.Error(Throwable("Data not found"))
            }
        } catch (exception: Exception) {
            return LoadResult.Error(exception)
        }
    }
}
