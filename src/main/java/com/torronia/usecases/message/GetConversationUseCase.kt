/*
 * Passes the selected number and thread number straight to the repository and returns its paged
 * conversation stream without changing it.
 */
package com.torronia.usecases.message

import androidx.paging.PagingData
import com.torronia.repository.MessageRepository
import com.torronia.ui.dashboard.dto.MessageResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetConversationUseCase @Inject constructor(private val messageRepository: MessageRepository) {

    operator fun invoke(selectedNumber:String,threadNumber:String):Flow<PagingData<MessageResponse>> {
        return messageRepository.getConversation(selectedNumber,threadNumber)
    }
}
