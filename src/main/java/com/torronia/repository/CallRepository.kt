/*
 * Exposes the call logs of a selected number as a Paging 3 flow whose pages come from
 * CallLogPagingSource.
 */
package com.torronia.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.torronia.network.ApiInterface
import com.torronia.pagingsource.CallLogPagingSource
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class CallRepository @Inject constructor(private val apiInterface: ApiInterface) : SafeApiCall() {

    /**
     * With pageSize 1, each append requests one item. A new CallLogPagingSource is created on
     * every refresh, because Paging needs a fresh source each time.
     */
    fun getCallLogs(selectedNumber: String): Flow<PagingData<CallLogResponse>> = Pager(
        config = PagingConfig(pageSize = 1, enablePlaceholders = false),
        pagingSourceFactory = { CallLogPagingSource(apiInterface, selectedNumber) }
    ).flow

}
