/*
 * Searches the voicemail log of one selected number for a query string, loading results one page
 * at a time with page numbers starting at 1. Each load requests PAGE_ITEM_LIMIT items and returns
 * a page, or an error for a failed response or a thrown exception.
 */
package com.torronia.pagingsource.search

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.pagingsource.PagingConstant
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse

class SearchVoicemailPagingSource constructor(
    private val apiInterface: ApiInterface,
    private val searchQuery: String,
    private val selectedNumberId: String
) :
    PagingSource<Int, VoicemailLogResponse>() {

    /**
     * Returning null makes every refresh restart from page 1 instead of near the items already
     * shown.
     */
    override fun getRefreshKey(state: PagingState<Int, VoicemailLogResponse>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, VoicemailLogResponse> {
        val page = params.key ?: 1
        return try {
            val response = apiInterface
                .searchVoicemailLog(
                    selectedNumberId, searchQuery, page, PagingConstant.PAGE_ITEM_LIMIT
                )
            if (response.isSuccessful) {
                val data = response.body()?.data
                // A null body throws at data!!, and the catch below turns that into an error
                // result.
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
