/*
 * Sends block and unblock requests for a contact from the voicemail screen and streams each
 * request's progress as events. Each method launches its own coroutine, which emits Loading,
 * awaits its use case and then emits Success with the contact name or Failure with a message. Both
 * methods share a single event flow.
 */
package com.torronia.ui.dashboard.fragments.call.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.usecases.block.BlockContactUseCase
import com.torronia.usecases.block.UnblockContactUseCase
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class VoicemailViewModel @Inject constructor(private val blockContactUseCase: BlockContactUseCase, private val unblockContactUseCase: UnblockContactUseCase) : ViewModel() {

    /**
     * Has no replay and no buffer, so events reach only collectors that are active at the time,
     * and emit suspends until each of them has received the value.
     */
    private val _blockContactState: MutableSharedFlow<ApiResponseEvent<String>> = MutableSharedFlow()
    val blockContactState: SharedFlow<ApiResponseEvent<String>> = _blockContactState.asSharedFlow()

    fun blockContact(selectedNumberId:String, contactNumber:String, contactName:String){
        // Uses the IO dispatcher inside viewModelScope; clearing the ViewModel cancels any request
        // still in flight.
        viewModelScope.launch(Dispatchers.IO) {
            // Loading is sent before the request is built, so the screen can show progress for the
            // whole call.
            _blockContactState.emit(ApiResponseEvent.Loading)
            val blockRequest = BlockContactRequestBody(selectedNumberId, contactNumber)
            when (val result = blockContactUseCase.invoke(blockRequest)) {
                is Resource.Success -> {
                    // The event carries the contactName supplied by the caller, not anything from
                    // the result.
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    // A null error message is replaced by the try_again_later resource.
                    _blockContactState.emit(ApiResponseEvent.Failure(result.message ?: UiText.StringResource(R.string.try_again_later)))
                }
            }
        }
    }

    fun unblockContact(blockedId:String, contactName:String){
        viewModelScope.launch(Dispatchers.IO) {
            // Emits to the same flow as blockContact, so the order of events decides which
            // operation a Success or Failure belongs to.
            _blockContactState.emit(ApiResponseEvent.Loading)
            val unblockRequest = UnblockContactRequestBody(blockedId)
            when (val result = unblockContactUseCase.invoke(unblockRequest)) {
                is Resource.Success -> {
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    _blockContactState.emit(ApiResponseEvent.Failure(result.message ?: UiText.StringResource(R.string.try_again_later)))
                }
            }
        }

    }
}
