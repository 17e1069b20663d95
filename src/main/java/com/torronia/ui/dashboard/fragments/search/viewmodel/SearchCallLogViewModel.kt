/*
 * Adds block and unblock actions for call-log entries to the shared search flow, and both report
 * over one event flow. Each action launches its own untracked coroutine on IO, emits Loading, and
 * runs its use case with a request body. It then emits Success carrying the contact name passed
 * in, or Failure carrying the error message. When that message is null, Failure falls back to a
 * try-again string resource. Neither action cancels the other, so overlapping calls interleave
 * their events, and an event alone does not show which action produced it.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.fragments.search.usecase.SearchCallLogUseCase
import com.torronia.usecases.block.BlockContactUseCase
import com.torronia.usecases.block.UnblockContactUseCase
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class SearchCallLogViewModel @Inject constructor(
    private val searchCallLogUseCase: SearchCallLogUseCase,
    private val blockContactUseCase: BlockContactUseCase,
    private val unblockContactUseCase: UnblockContactUseCase,
) : SearchBaseViewModel<CallLogResponse>(searchCallLogUseCase::invoke) {

    // One MutableSharedFlow shared by block and unblock actions
    private val _blockContactState = MutableSharedFlow<ApiResponseEvent<String>>()
    /**
     * Has no replay, so a Success or Failure emitted before a collector subscribes is lost.
     */
    val blockContactState: SharedFlow<ApiResponseEvent<String>> =
        _blockContactState.asSharedFlow()

    /**
     * selectedNumberId and contactNumber go into the request body, while contactName is used only
     * as the Success payload.
     */
    fun blockContact(selectedNumberId: String, contactNumber: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)

            val blockRequestBody = BlockContactRequestBody(selectedNumberId, contactNumber)
            when (val result = blockContactUseCase(blockRequestBody)) {
                is Resource.Success -> {
                    _blockContactState.emit(
                        ApiResponseEvent.Success(
                            contactName
                        )
                    )
                }

                is Resource.Error -> {
                    // Unlike the search path in the base class, the message is passed on as is,
                    // without going through ApiUtils.getErrorMessage.
                    _blockContactState.emit(
                        ApiResponseEvent.Failure(
                            result.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }

    /**
     * Only blockedId goes into the request, and contactName is echoed back on success.
     */
    fun unblockContact(blockedId: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)

            val unblockRequestBody = UnblockContactRequestBody(blockedId)
            when (val result = unblockContactUseCase(unblockRequestBody)) {
                is Resource.Success -> {
                    _blockContactState.emit(
                        ApiResponseEvent.Success(
                            contactName
                        )
                    )
                }

                is Resource.Error -> {
                    _blockContactState.emit(
                        ApiResponseEvent.Failure(
                            result.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }
}
