/*
 * Exposes the repository's paged call history for the given selectedNumber and threadNumber as a
 * Flow, adding no logic, so paging and loading stay in the repository.
 */
package com.torronia.usecases.contact

import androidx.paging.PagingData
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.CallHistoryResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetCallHistoryUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {

    operator fun invoke(selectedNumber: String, threadNumber: String)
            : Flow<PagingData<CallHistoryResponse>> {

        return contactRepository.getCallHistory(selectedNumber, threadNumber)
    }
}
