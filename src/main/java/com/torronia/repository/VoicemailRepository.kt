/*
 * Streams voicemail log entries for one number as paged data: Pager asks a fresh
 * VoicemailPagingSource for pages, starting from a null key.
 */
package com.torronia.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.torronia.network.ApiInterface
import com.torronia.pagingsource.VoicemailPagingSource
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class VoicemailRepository @Inject constructor(
    private val apiInterface: ApiInterface
) : SafeApiCall() {
    /**
     * A pageSize of 1 gives Paging's default first load of 3 items, then 1 item for each later
     * page.
     */
    fun getVoicemail(selectedNumber: String): Flow<PagingData<VoicemailLogResponse>> = Pager(
        config = PagingConfig(
            pageSize = 1, enablePlaceholders = false
        ),
        pagingSourceFactory = { VoicemailPagingSource(apiInterface, selectedNumber)}, initialKey = null
    ).flow
}
