/*
 * Pages the contact list for Paging 3 without any number filter, fetching up to 50 contacts per
 * request starting at page 1. HTTP failures and thrown exceptions become error results.
 */
package com.torronia.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.torronia.network.ApiInterface
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse

class ContactPagingSource(
    private val apiInterface: ApiInterface
) : PagingSource<Int, ContactResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ContactResponse> {
        return try {
            // A null key, as on the first load or on any refresh since getRefreshKey returns null,
            // starts at page 1.
            val page = params.key ?: PagingConstant.PAGE_SIZE
            val response = apiInterface.getContacts(page, PagingConstant.PAGE_ITEM_LIMIT)
            if (response.isSuccessful) {
                val data = response.body()?.data!!
                val nextKey = if (data.isEmpty()) null else page + PagingConstant.PAGE_SIZE
                LoadResult.Page(
                    data = data,
                    prevKey = if (page == PagingConstant.PAGE_SIZE) null else page,
                    nextKey = nextKey
                )
            } else {
                // The body's message is not read here, so every HTTP failure reports the same
                // text.
                LoadResult.Error(Throwable("Data not found"))
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ContactResponse>): Int? = null
}
