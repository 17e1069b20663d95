/*
 * Builds the state of a contact detail screen for one conversation number: the contact lookup, its
 * block status, its country, paged call history, and block or unblock actions. Callers set the
 * thread number, and the selected number with its id, before starting any load, because each load
 * reads those values at the moment it runs. getContactDetail leads to getBlockDetail and then
 * handleBlockDetail, which emits one ContactDetailData and then restarts call-history loading.
 * Results leave through shared flows. All work runs in viewModelScope on the IO dispatcher, so it
 * is cancelled when the ViewModel is cleared.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torronia.R
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.fragments.contacts.model.CallHistoryResponse
import com.torronia.ui.dashboard.fragments.contacts.model.ContactDetailButtonDetail
import com.torronia.ui.dashboard.fragments.contacts.model.ContactDetailData
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.usecases.block.BlockContactUseCase
import com.torronia.usecases.block.GetBlockDetailUseCase
import com.torronia.usecases.block.UnblockContactUseCase
import com.torronia.usecases.contact.GetCallHistoryUseCase
import com.torronia.usecases.contact.GetContactUseCase
import com.torronia.usecases.country.IdentifyCountryUseCase
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class ContactDetailViewModel @Inject constructor(
    private val getContactUseCase: GetContactUseCase,
    private val getCallHistoryUseCase: GetCallHistoryUseCase,
    private val identifyCountryUseCase: IdentifyCountryUseCase,
    private val getBlockDetailUseCase: GetBlockDetailUseCase,
    private val blockContactUseCase: BlockContactUseCase,
    private val unblockContactUseCase: UnblockContactUseCase,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : ViewModel(){

    /**
     * Hands the injected formatter to the screen; nothing in this class calls it.
     */
    fun getNumberFormatter() = phoneNumberFormatter

    /**
     * The selected number is passed to the call-history use case, while its id is passed to the
     * block-detail lookup.
     */
    private val _selectedNumber : MutableStateFlow<String> = MutableStateFlow("")
    private val _selectedNumberId : MutableStateFlow<String> = MutableStateFlow("")
    /**
     * Only stores both values; setting them starts no load, so a later getContactDetail call is
     * needed to use them.
     */
    fun setSelectedNumber(id: String, number: String) {
        _selectedNumberId.value = id
        _selectedNumber.value = number
    }

    /**
     * Keys the contact, block, country and call-history lookups, so it must be set before any of
     * them runs.
     */
    private val _threadNumber : MutableStateFlow<String> = MutableStateFlow("")
    fun setThreadNumber(threadNumber: String) {
        _threadNumber.value = threadNumber
    }

    // Data
    private val _contactDetailDataState : MutableSharedFlow<ContactDetailData> = MutableSharedFlow()
    /**
     * No replay and no buffer: a ContactDetailData emitted while nothing collects is dropped, and
     * emit waits for every current collector to take it.
     */
    val contactDetailDataState = _contactDetailDataState.asSharedFlow()
    /**
     * Decides between a saved and an unsaved contact, then hands the choice to getBlockDetail,
     * which finishes the screen state.
     */
    fun getContactDetail() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getContactUseCase.invoke(_threadNumber.value)) {
                is Resource.Success -> {
                    val contactResponse = response.data!!
                    val contactName = contactResponse.fullName
                    // For a saved contact the shown name is its full name and the edit button is
                    // chosen, but the shown number is still the thread number rather than one from
                    // the response.
                    getBlockDetail(
                        true,
                        contactName,
                        _threadNumber.value,
                        ContactDetailButtonDetail(
                            R.string.edit_contact,
                            R.drawable.ic_edit_contact_large
                        ),
                        contactResponse
                    )
                }
                is Resource.Error -> {
                    // When the lookup fails the contact counts as unsaved: the thread number is
                    // used as both name and number, the add button is chosen, and contactResponse
                    // stays null.
                    getBlockDetail(
                        false,
                        _threadNumber.value,
                        _threadNumber.value,
                        ContactDetailButtonDetail(
                            R.string.add_contact,
                            R.drawable.ic_add_contact_large
                        )
                    )
                }
            }
        }
    }

    /**
     * Starts its own coroutine, so the one in getContactDetail ends before this block lookup
     * completes.
     */
    private fun getBlockDetail(
        savedContact: Boolean,
        contactName: String,
        contactNumber: String,
        addEditButtonContactDetail: ContactDetailButtonDetail,
        contactResponse: ContactResponse? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The block lookup is keyed by the selected number's id together with the thread
            // number.
            when ( val response = getBlockDetailUseCase.invoke(
                _selectedNumberId.value,
                _threadNumber.value
            )) {
                is Resource.Success -> {
                    // A successful lookup counts as blocked only when it returns an id; without one
                    // the block button is shown.
                    val blockId = response.data
                    handleBlockDetail(
                        blockId != null,
                        blockId ?: "2",
                        savedContact,
                        contactName,
                        contactNumber,
                        addEditButtonContactDetail,
                        contactResponse
                    )
                }
                is Resource.Error -> {
                    // A failed lookup is handled like a successful one without an id: the contact
                    // is not blocked, the same fallback id is passed on, and the block button is
                    // shown.
                    handleBlockDetail(
                        false,
                        "2",
                        savedContact,
                        contactName,
                        contactNumber,
                        addEditButtonContactDetail,
                        contactResponse
                    )
                }
            }
        }
    }

    /**
     * Suspends because emitting to the shared flow waits for collectors, and call history starts
     * only after that emit returns.
     */
    private suspend fun handleBlockDetail(
        isBlocked: Boolean,
        blockedId: String,
        savedContact: Boolean,
        contactName: String,
        contactNumber: String,
        addEditButtonContactDetail: ContactDetailButtonDetail,
        contactResponse: ContactResponse?
    ) {
        // For example, when isBlocked is true the button reads unblock with the blocked icon, and
        // when it is false it reads block with the unblocked icon.
        val stringResourceIdBlockButton = if (isBlocked) R.string.unblock else R.string.block
        val drawableResourceIdBlockButton = if (isBlocked) R.drawable.ic_blocked_button_large else R.drawable.ic_unblocked_button_large
        val blockAddEditButtonContactDetail = ContactDetailButtonDetail(
            stringResourceIdBlockButton,
            drawableResourceIdBlockButton
        )
        _contactDetailDataState.emit(
            ContactDetailData(
                savedContact,
                contactName,
                contactNumber,
                addEditButtonContactDetail,
                blockAddEditButtonContactDetail,
                isBlocked,
                blockedId,
                contactResponse
            )
        )
        // Call history loads only after the contact data has been emitted, so each
        // getContactDetail call also starts a new call-history collection in place of the last.
        getCallHistory()
    }

    // Country
    private val _threadNumberCountry : MutableStateFlow<ApiResponseEvent<Country>> = MutableStateFlow(ApiResponseEvent.Loading)
    /**
     * Backed by a StateFlow, so it starts at Loading and gives its latest value to each new
     * collector, unlike the other flows in this class.
     */
    val threadNumberCountry = _threadNumberCountry.asSharedFlow()
    fun identifyThreadNumberCountry() {
        viewModelScope.launch(Dispatchers.IO) {
            // Writes one result per call; a later call replaces it, and Loading is not set again
            // while the new lookup runs.
            _threadNumberCountry.value = when (val response = identifyCountryUseCase.invoke(_threadNumber.value)) {
                is Resource.Success -> {
                    val country = response.data!!
                    ApiResponseEvent.Success(country)
                }
                is Resource.Error -> {
                    // If the error has no message, a generic try-again string resource is used,
                    // the same fallback the block actions use.
                    val errorMessage = response.message ?: UiText.StringResource(R.string.try_again_later)
                    ApiResponseEvent.Failure(errorMessage)
                }
            }
        }
    }

    // CallHistory
    private val _callHistoryState : MutableSharedFlow<PagingData<CallHistoryResponse>> = MutableSharedFlow()
    val callHistoryState = _callHistoryState.asSharedFlow()
    /**
     * Holds the running collection so that each new request cancels the previous one before
     * starting.
     */
    private var callHistoryJob: Job? = null
    private fun getCallHistory() {
        callHistoryJob?.cancel()
        callHistoryJob = viewModelScope.launch(Dispatchers.IO) {
            // Reads the selected number and thread number once, when the flow is built; changing
            // them later does not affect a collection already running.
            getCallHistoryUseCase.invoke(_selectedNumber.value, _threadNumber.value)
                .distinctUntilChanged()
                .cachedIn(viewModelScope)
                .collectLatest {
                    _callHistoryState.emit(it)
                }
        }
    }

    // Block / Unblock
    private val _blockContactState : MutableSharedFlow<ApiResponseEvent<String>> = MutableSharedFlow()
    /**
     * Both block and unblock report here, in the order Loading and then Success or Failure;
     * Success carries the contact name given by the caller, not data from the response.
     */
    val blockContactState = _blockContactState.asSharedFlow()
    /**
     * Nothing here refreshes contactDetailDataState afterwards, so the block button changes only
     * when getContactDetail runs again.
     */
    fun blockContact(selectedNumberId: String, contactNumber: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)
            val requestBody = BlockContactRequestBody(selectedNumberId, contactNumber)
            when (val response = blockContactUseCase.invoke(requestBody)) {
                is Resource.Success -> {
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    _blockContactState.emit(ApiResponseEvent.Failure(response.message ?: UiText.StringResource(R.string.try_again_later)))
                }
            }
        }
    }

    /**
     * Needs only the blockedId carried in ContactDetailData, not the number or the number id.
     */
    fun unblockContact(blockedId: String, contactName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _blockContactState.emit(ApiResponseEvent.Loading)
            val requestBody = UnblockContactRequestBody(blockedId)
            when (val response = unblockContactUseCase.invoke(requestBody)) {
                is Resource.Success -> {
                    _blockContactState.emit(ApiResponseEvent.Success(contactName))
                }
                is Resource.Error -> {
                    _blockContactState.emit(ApiResponseEvent.Failure(response.message ?: UiText.StringResource(R.string.try_again_later)))
                }
            }
        }
    }

}
