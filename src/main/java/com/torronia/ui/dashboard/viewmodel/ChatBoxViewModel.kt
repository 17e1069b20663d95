/*
 * Backs a chat screen. It pages one conversation into LiveData, loads the recipient's contact into
 * a StateFlow, and sends messages while reporting progress as one-off events on a SharedFlow. It
 * can also mark messages as seen. All work runs on the IO dispatcher inside viewModelScope, so it
 * is cancelled when the ViewModel is cleared. A successful send calls getChatPaginationData again,
 * which restarts paging so the new message shows up.
 */
package com.torronia.ui.dashboard.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torronia.R
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import com.torronia.ui.dashboard.fragments.message.dto.SendMessageRequest
import com.torronia.ui.dashboard.repository.DashboardRepository
import com.torronia.usecases.contact.GetContactUseCase
import com.torronia.usecases.message.GetConversationUseCase
import com.torronia.usecases.message.SendMessage
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

private const val TAG = "ChatBoxViewModel"

class ChatBoxViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val getContactUseCase: GetContactUseCase,
    private val getConversationUseCase: GetConversationUseCase,
    private val sendMessageUseCase: SendMessage
) : ViewModel() {

    /**
     * Each new PagingData from the active paging collection replaces the previous value; observers
     * only get the latest one.
     */
    val messageDetail: MutableLiveData<PagingData<MessageResponse>> = MutableLiveData()
    val contactName: MutableLiveData<String> = MutableLiveData("")
    /**
     * Holds the only live paging collection, so a repeat call can cancel it before starting
     * another.
     */
    private var chatPagingJob: Job? = null


    /**
     * Starts at Loading, so a collector sees Loading before getContact finishes. A StateFlow drops
     * an emission equal to its current value, so emitting Loading twice notifies only once.
     */
    private val _contactState =
        MutableStateFlow<ApiResponseEvent<ContactResponse>>(ApiResponseEvent.Loading)
    val contactState = _contactState.asStateFlow()


    /**
     * Has no replay or buffer, so an event emitted while nobody collects is lost.
     */
    private val _sendMessageFlow =
        MutableSharedFlow<ApiResponseEvent<Boolean>>()
    val sendMessageFlow = _sendMessageFlow.asSharedFlow()


    fun getChatPaginationData(
        selectedNumber: String,
        threadNumber: String
    ) {
        // Each call cancels the previous collection and starts its own;
        // postValue is needed because it runs off the main thread.
        chatPagingJob?.cancel()
        chatPagingJob = viewModelScope.launch(Dispatchers.IO) {
            getConversationUseCase(selectedNumber, threadNumber)
                .distinctUntilChanged()
                .cachedIn(this)
                .collect {
                    messageDetail.postValue(it)
                }
        }
    }

    fun getContact(recipientNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            Log.e(TAG, "getContact: $recipientNumber")
            _contactState.emit(ApiResponseEvent.Loading)
            val result = getContactUseCase(recipientNumber)
            if (result is Resource.Success) {
                Log.e(TAG, "getContact: success")
                // Assumes a Success always carries non-null data, because the !! throws otherwise.
                _contactState.emit(ApiResponseEvent.Success(result.data!!))
            } else if (result is Resource.Error) {
                Log.e(TAG, "getContact: failure")
                // A result that is neither Success nor Error emits nothing, so the state stays at
                // Loading.
                _contactState.emit(ApiResponseEvent.Failure(result.message ?: UiText.StringResource(R.string.try_again_later)))
            }
        }
    }

    fun makeMessageSeen(messageSeenRequest: MessageSeenRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // The result is ignored and no state is updated.
            dashboardRepository.makeMessageSeen(messageSeenRequest)
        }
    }

    fun sendMessage(
        selectedNumber: String,
        threadNumber: String,
        text: String,
        file: File? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            _sendMessageFlow.emit(ApiResponseEvent.Loading)
            val request = SendMessageRequest(
                selectedNumber, threadNumber, text,file
            )
            val result = sendMessageUseCase(
                request
            )
            if (result is Resource.Success) {
                // Reloads the conversation before reporting success, which also cancels the
                // previous paging job.
                getChatPaginationData(selectedNumber, threadNumber)
                _sendMessageFlow.emit(ApiResponseEvent.Success(true))
            } else if (result is Resource.Error) {
                _sendMessageFlow.emit(ApiResponseEvent.Failure(result.message ?: UiText.StringResource(R.string.try_again_later)))
            }
        }
    }
}
