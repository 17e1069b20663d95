/*
 * Returns the repository's paged voicemail flow for one selected number. The number is passed
 * straight through without checks, mapping or error handling.
 */
package com.torronia.usecases.voicemail

import androidx.paging.PagingData
import com.torronia.repository.VoicemailRepository
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetVoicemailUseCase @Inject constructor(
    private val voicemailRepository: VoicemailRepository
) {
    operator fun invoke(selectedNumber: String): Flow<PagingData<VoicemailLogResponse>> {
        return voicemailRepository.getVoicemail(selectedNumber)
    }
}
