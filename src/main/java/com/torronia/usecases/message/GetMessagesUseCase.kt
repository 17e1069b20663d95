/*
 * Returns the repository's paged message stream for the selected number, delegating directly to
 * MessageRepository.getMessages.
 */
package com.torronia.usecases.message

import androidx.paging.PagingData
import com.torronia.repository.MessageRepository
import com.torronia.ui.dashboard.dto.MessageResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetMessagesUseCase @Inject constructor(private val messageRepository: MessageRepository){

    operator fun invoke(selectedNumber:String):Flow<PagingData<MessageResponse>>{
        return messageRepository.getMessages(selectedNumber)
    }
}
