/*
 * Holds the paged list of contacts blocked for one selected number, and runs unblock requests
 * against it. getBlocklist starts a paging collection that pushes each PagingData into blockList,
 * which starts empty. unblockContact reports progress through unblockState as a Loading event
 * followed by Success or Failure. After a successful unblock it calls getBlocklist again, so the
 * screen reloads the list instead of editing it in place.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torronia.R
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.usecases.block.GetBlocklistUseCase
import com.torronia.usecases.block.UnblockContactUseCase
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@HiltViewModel
class BlockListViewModel @Inject constructor(
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val getBlockListUseCase: GetBlocklistUseCase,
    private val unblockContactUseCase: UnblockContactUseCase
) : ViewModel() {
    /**
     * Starts as PagingData.empty(), so collectors see an empty list until the first page arrives.
     */
    private val _blockList =
        MutableStateFlow<PagingData<BlockContactListItemResponseBody>>(PagingData.empty())
    val blockList: StateFlow<PagingData<BlockContactListItemResponseBody>> = _blockList.asStateFlow()

    val numberFormatter: PhoneNumberFormatter
        get() = phoneNumberFormatter

    private var blockListJob: Job? = null

    fun getBlocklist(selectedNumber: String) {
        // Cancels any earlier collection so that only the newest selected number writes to
        // _blockList, and so that the old paging cache is dropped with its coroutine.
        blockListJob?.cancel()
        blockListJob = viewModelScope.launch(Dispatchers.IO) {
            getBlockListUseCase(selectedNumber)
                .distinctUntilChanged()
                .cachedIn(this)
                .collect {
                    _blockList.value = it
                }
        }
    }

    /**
     * Has no replay or buffer, so an event emitted while no collector is active is dropped rather
     * than delivered later.
     */
    private val _unblockState = MutableSharedFlow<ApiResponseEvent<String>>()
    val unblockState: SharedFlow<ApiResponseEvent<String>> = _unblockState.asSharedFlow()

    fun unblockContact(selectedNumber: String, contactName: String, contactId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _unblockState.emit(ApiResponseEvent.Loading)
            val body = UnblockContactRequestBody(contactId = contactId)
            when (val apiResponse = unblockContactUseCase(body)) {
                is Resource.Success -> {
                    // Only starts a new collection job and does not wait for it, so Success can be
                    // emitted before the refreshed pages arrive.
                    getBlocklist(selectedNumber)
                    _unblockState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    val message =
                        apiResponse.message ?: UiText.StringResource(R.string.try_again_later)
                    _unblockState.emit(ApiResponseEvent.Failure(message))
                }
                else -> {}
            }
        }
    }
}
