/*
 * Drives a chat screen for one conversation between a selected sender number and a recipient
 * number. setConversationUserNumber stores both numbers and the sender id, then starts the
 * contact, country, message-page and block-status loads. Later calls such as sendMessage and
 * getBlockDetail read those stored values, so it should run first. Each request runs in
 * viewModelScope on the IO dispatcher and reports through its own shared flow as a Success, or as
 * a Failure carrying the server message or a generic retry text. The draft text and the
 * send-button state are kept in state flows that the UI sets.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.torronia.R
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.message.dto.SendMessageRequest
import com.torronia.usecases.block.BlockContactUseCase
import com.torronia.usecases.block.GetBlockDetailUseCase
import com.torronia.usecases.block.UnblockContactUseCase
import com.torronia.usecases.contact.GetContactUseCase
import com.torronia.usecases.country.IdentifyCountryUseCase
import com.torronia.usecases.message.GetConversationUseCase
import com.torronia.usecases.message.SendMessage
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import dagger.hilt.android.lifecycle.HiltViewModel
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

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val getContactUseCase: GetContactUseCase,
    private val getConversationUseCase: GetConversationUseCase,
    private val sendMessage: SendMessage,
    private val identifyCountryUseCase: IdentifyCountryUseCase,
    private val blockContactUseCase: BlockContactUseCase,
    private val unblockContactUseCase: UnblockContactUseCase,
    private val getBlockDetailUseCase: GetBlockDetailUseCase
) : ViewModel() {


    /**
     * These hold the current sender number, sender id, recipient and draft text, all starting
     * empty; the request methods read them when they run, so a request made before they are set
     * sends empty strings.
     */
    private val _selectedNumber = MutableStateFlow("")
    private val _selectedNumberId = MutableStateFlow("")
    private val _recipientNumber = MutableStateFlow("")
    private val _message = MutableStateFlow("")


    /**
     * These shared flows have no replay or buffer, so an event emitted while nothing collects is
     * dropped, and emit waits until the current collectors take it; the screen must be collecting
     * before it starts a request.
     */
    private val _chatState = MutableSharedFlow<PagingData<MessageResponse>>()
    val chatState = _chatState.asSharedFlow()

    private val _contactState = MutableSharedFlow<ApiResponseEvent<ContactResponse>>()
    val contactState = _contactState.asSharedFlow()

    private val _blockContact = MutableSharedFlow<ApiResponseEvent<Boolean>>()
    val blockContact = _blockContact.asSharedFlow()

    private val _unblockContact = MutableSharedFlow<ApiResponseEvent<Boolean>>()
    val unblockContact = _unblockContact.asSharedFlow()

    private val _blockDetail = MutableSharedFlow<ApiResponseEvent<String>>()
    val blockDetail = _blockDetail.asSharedFlow()

    private val _sendMessageFlow = MutableSharedFlow<ApiResponseEvent<Boolean>>()
    val sendMessageFlow = _sendMessageFlow.asSharedFlow()

    private val _recipientCountryCode = MutableSharedFlow<ApiResponseEvent<Country>>()
    val recipientCountryCode = _recipientCountryCode.asSharedFlow()

    /**
     * Unlike the event flows, this is a state flow, so it keeps the latest value, starting at
     * false, for any later collector.
     */
    private val _sendButtonStatus = MutableStateFlow(false)
    val sendButtonStatus = _sendButtonStatus.asStateFlow()


    fun setConversationUserNumber(
        selectedNumber: String,
        selectedNumberId: String,
        recipientNumber: String
    ) {
        // The three values are stored before the loads below start, because getConversation and
        // getBlockDetail read them from the flows rather than from parameters.
        _selectedNumber.value = selectedNumber
        _selectedNumberId.value = selectedNumberId
        _recipientNumber.value = recipientNumber

        // The contact and country lookups receive the recipient directly, so they do not depend on
        // the stored values.
        getContact(recipientNumber)

        identifyCountryCode(recipientNumber)

        getConversation()

        getBlockDetail()
    }

    fun setMessage(message: String) {
        _message.value = message
    }

    fun setSendButtonStatus(isActive: Boolean) {
        _sendButtonStatus.value = isActive
    }

    private var conversationJob: Job? = null

    /**
     * Each call cancels the earlier collector and launches another, so only the latest one emits
     * into chatState.
     */
    fun getConversation() {
        conversationJob?.cancel()
        conversationJob = viewModelScope.launch(Dispatchers.IO) {
            // distinctUntilChanged drops a PagingData equal to the one just emitted, and cachedIn
            // caches the paged data in viewModelScope.
            getConversationUseCase.invoke(
                _selectedNumber.value, _recipientNumber.value
            ).distinctUntilChanged().cachedIn(viewModelScope)
                .collect {
                    _chatState.emit(it)
                }
        }
    }

    fun blockContact(selectedNumberId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loading goes out before the request, so a collector sees two events per call:
            // Loading, then Success or Failure.
            _blockContact.emit(ApiResponseEvent.Loading)
            // The block request pairs the id passed in with the stored recipient number, not with
            // the stored sender id.
            val result =
                blockContactUseCase.invoke(
                    BlockContactRequestBody(
                        selectedNumberId, _recipientNumber.value
                    )
                )
            when (result) {
                is Resource.Success -> {
                    _blockContact.emit(ApiResponseEvent.Success(true))
                }

                is Resource.Error -> {
                    // A null error message falls back to the generic try_again_later string, the
                    // same fallback every request in this class uses.
                    _blockContact.emit(
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }


    /**
     * Only the given contact id is sent, and none of the stored conversation values are used.
     */
    fun unblockContact(contactId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _unblockContact.emit(ApiResponseEvent.Loading)
            val result =
                unblockContactUseCase.invoke(
                    UnblockContactRequestBody(contactId)
                )
            when (result) {
                is Resource.Success -> {
                    _unblockContact.emit(ApiResponseEvent.Success(true))
                }

                is Resource.Error -> {
                    _unblockContact.emit(
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }

    fun getBlockDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            _blockDetail.emit(ApiResponseEvent.Loading)
            // This uses the stored sender id and recipient, so it returns the block detail for the
            // conversation last set through setConversationUserNumber.
            val result =
                getBlockDetailUseCase.invoke(_selectedNumberId.value, _recipientNumber.value)
            when (result) {
                is Resource.Success -> {
                    // Success is read with a non-null assertion, so the use case is expected to
                    // return data whenever it succeeds.
                    _blockDetail.emit(ApiResponseEvent.Success(result.data!!))
                }

                is Resource.Error -> {
                    _blockDetail.emit(
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }

    fun getContact(recipientNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _contactState.emit(ApiResponseEvent.Loading)
            val result =
                getContactUseCase.invoke(recipientNumber)
            when (result) {
                is Resource.Success -> {
                    _contactState.emit(ApiResponseEvent.Success(result.data!!))
                }

                is Resource.Error -> {
                    _contactState.emit(
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }

    /**
     * This is private because only setConversationUserNumber starts it.
     */
    private fun identifyCountryCode(recipientNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Unlike the other requests, no Loading event is sent here, so each lookup emits a
            // single Success or Failure.
            _recipientCountryCode.emit(
                when (val result = identifyCountryUseCase.invoke(recipientNumber)) {
                    is Resource.Success -> {
                        ApiResponseEvent.Success(result.data!!)
                    }

                    is Resource.Error -> {
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    }
                }
            )
        }
    }

    fun sendMessage(file: File? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            _sendMessageFlow.emit(ApiResponseEvent.Loading)
            // The text is read from _message when this runs, so setMessage must be called first;
            // for example, setMessage("hi") then sendMessage() sends "hi" from the stored sender
            // to the stored recipient with a null file.
            val result = sendMessage.invoke(
                SendMessageRequest(
                    _selectedNumber.value,
                    _recipientNumber.value,
                    _message.value,
                    file
                )
            )
            when (result) {
                is Resource.Success -> {
                    // Success carries only true, not the sent message.
                    _sendMessageFlow.emit(ApiResponseEvent.Success(true))
                }

                is Resource.Error -> {
                    _sendMessageFlow.emit(
                        ApiResponseEvent.Failure(
                            result.message
                                ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }


}
