/*
 * Runs voicemail search through a shared search base class and adds blocking and unblocking of a
 * contact from the results. Each block action emits Loading, calls its use case on the IO
 * dispatcher, then emits Success carrying the contact name or Failure carrying an error text, all
 * on one shared event flow.
 */
package com.torronia.ui.dashboard.fragments.search.viewmodel

import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchVoicemailUseCase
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

/**
 * The search use case is not kept as a property; only its invoke reference reaches the base class.
 */
class SearchVoicemailViewModel @Inject constructor(
    searchVoicemailUseCase: SearchVoicemailUseCase,
    private val blockContactUseCase: BlockContactUseCase,
    private val unblockContactUseCase: UnblockContactUseCase,
) : SearchBaseViewModel<VoicemailLogResponse>(
    searchVoicemailUseCase::invoke
) {

    /**
     * Has no replay, so events emitted while nothing collects are dropped and a late collector
     * never sees the last outcome.
     */
    private val _blockContactState = MutableSharedFlow<ApiResponseEvent<String>>()
    val blockContactState: SharedFlow<ApiResponseEvent<String>> = _blockContactState.asSharedFlow()

    /**
     * contactName is not sent with the request; it only labels the Success event.
     */
    fun blockContact(selectedNumberId: String, contactNumber: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)
            val body = BlockContactRequestBody(selectedNumberId, contactNumber)
            blockContactUseCase(body).let {
                // A result that is neither Success nor Error emits nothing, leaving Loading as the
                // last event.
                if (it is Resource.Success) {
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                } else if (it is Resource.Error) {
                    // A null message falls back to the generic try-again string.
                    _blockContactState.emit(
                        ApiResponseEvent.Failure(
                            it.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }

            }
        }
    }

    /**
     * Shares the block flow, so a collector tells the outcomes apart only by which call it made.
     */
    fun unblockContact(blockedId: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)
            val body = UnblockContactRequestBody(blockedId)
            unblockContactUseCase(body).let {
                if (it is Resource.Success) {
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                } else if (it is Resource.Error) {
                    _blockContactState.emit(
                        ApiResponseEvent.Failure(
                            it.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }

            }
        }
    }
}
