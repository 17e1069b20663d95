/*
 * Hands back the call repository's paged flow of call log entries for the selected number, with no
 * mapping or filtering.
 */
package com.torronia.usecases.call

import androidx.paging.PagingData

import com.torronia.repository.CallRepository
import com.torronia.ui.dashboard.dto.CallLogResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class GetCallLogUseCase @Inject constructor(private val callRepository: CallRepository) {
    operator fun invoke(selectedNumber: String): Flow<PagingData<CallLogResponse>> {
        return callRepository.getCallLogs(selectedNumber)
    }
}
