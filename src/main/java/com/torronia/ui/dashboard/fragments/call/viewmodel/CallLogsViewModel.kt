/*
 * Runs block and unblock requests for a contact and reports their progress to the screen, and also
 * holds a refresh flag. blockContact and unblockContact each launch a coroutine that emits
 * Loading, calls its use case, and then emits Success or Failure. Both methods write to the single
 * blockContactState flow. The refresh flag is a separate StateFlow that callers set through
 * refresh.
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
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CallLogsViewModel @Inject constructor(private val blockContactUseCase: BlockContactUseCase, private val unblockContactUseCase: UnblockContactUseCase) : ViewModel() {

    /**
     * Starts at false, and StateFlow skips values equal to the current one, so calling
     * refresh(true) twice gives collectors a single true.
     */
    private val _uiStateRefresh = MutableStateFlow(false)
    val uiStateRefresh: StateFlow<Boolean> = _uiStateRefresh.asStateFlow()

    /**
     * Has no replay and no buffer, so emit waits until every active collector has taken the event,
     * and events sent while nobody collects are lost.
     */
    private val _blockContactState:MutableSharedFlow<ApiResponseEvent<String>> = MutableSharedFlow()
    val blockContactState : SharedFlow<ApiResponseEvent<String>> = _blockContactState.asSharedFlow()

    fun refresh(isRefresh:Boolean){
        _uiStateRefresh.value =isRefresh
    }

    fun blockContact(selectedNumberId:String, contactNumber:String, contactName:String){
        // Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; each
        // call starts its own coroutine, so two quick calls can interleave their events on the
        // shared flow.
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)
            val blockRequest = BlockContactRequestBody(selectedNumberId, contactNumber)
            when (val result = blockContactUseCase.invoke(blockRequest)) {
                is Resource.Success -> {
                    // Success carries the contactName passed in rather than data from the result,
                    // so the screen can name the contact in its message.
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    // If the error has no message, the try_again_later string resource is used
                    // instead, so Failure always carries displayable text.
                    _blockContactState.emit(ApiResponseEvent.Failure(result.message ?: UiText.StringResource(R.string.try_again_later)))
                }
            }
        }
    }

    fun unblockContact(blockedId:String, contactName:String){
        viewModelScope.launch(Dispatchers.IO) {
            // Writes to the same flow as blocking, so a collector cannot tell from the event alone
            // whether a block or an unblock finished.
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
