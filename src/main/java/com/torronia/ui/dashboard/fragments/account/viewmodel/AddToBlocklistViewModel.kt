/*
 * Backs a screen that blocks a phone number by tracking the chosen country, a contact search
 * query, the contact list's visibility and the picked number and id. From init onward, the stored
 * default country sets the selected country and reloads the country list. Each query change
 * cancels the previous search and emits Loading, then Success or Failure, on searchContactFlow.
 * blockContact reads the number and id stored earlier through the setters, so those must be set
 * first, and reports Loading and then the outcome on blockState.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.R
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.BlockContactResponseBody
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase
import com.torronia.usecases.block.BlockContactUseCase
import com.torronia.usecases.country.GetCountryListFromDatabase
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
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddToBlocklistViewModel @Inject constructor(
    private val blockContactUseCase: BlockContactUseCase,
    private val searchContactUseCase: SearchContactUseCase,
    private val getCountryListFromDataBase: GetCountryListFromDatabase,
    private val countryCodePreference: CountryDefaultPreference,
    private val phoneNumberFormatter: PhoneNumberFormatter
) : ViewModel() {
    /**
     * Holds the number that blockContact sends, with its spaces stripped at send time.
     */
    private val _contactNumber = MutableStateFlow("")
    private val _selectedNumber = MutableStateFlow("")

    /**
     * Sent as the request id; it stays empty until setSelectedNumberId is called.
     */
    private val _selectedNumberId = MutableStateFlow("")

    /**
     * A shared flow with no replay, so a collector only sees events emitted while it is
     * subscribed.
     */
    private val _blockState = MutableSharedFlow<ApiResponseEvent<BlockContactResponseBody>>()
    val blockState = _blockState.asSharedFlow()

    private val _searchQuery = MutableStateFlow("")
    val searchQuery = _searchQuery.asStateFlow()

    private val _contactListVisibility = MutableStateFlow(false)
    val contactListVisibility = _contactListVisibility.asStateFlow()

    private val _selectedCountry: MutableStateFlow<Country> = MutableStateFlow(Country())
    val selectedCountry = _selectedCountry.asStateFlow()

    /**
     * Replaced as a whole by each load rather than edited in place.
     */
    private val _countryList = MutableStateFlow<MutableList<Country>>(arrayListOf())
    val countryList = _countryList.asStateFlow()

    /**
     * The type allows null, but this class only emits Loading, Success or Failure events.
     */
    private val _searchContactFlow = MutableSharedFlow<ApiResponseEvent<MutableList<ContactResponse>>?>()
    val searchContactFlow = _searchContactFlow.asSharedFlow()

    init {
        // Follow the stored default country and reload the country list whenever it changes
        viewModelScope.launch {
            // Each emission overwrites the selection, including a country chosen earlier through
            // setCountryCode.
            countryCodePreference.getDefaultCountry().collect {
                _selectedCountry.value = it
                getCountryList(it.id)
            }
        }
    }

    fun getNumberFormatter() = phoneNumberFormatter


    private fun getCountryList(selectedCountryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Loads are not cancelled, so when calls overlap, the one that finishes last sets the
            // list.
            _countryList.value = getCountryListFromDataBase.invoke(selectedCountryId)
        }
    }

    fun setCountryCode(country: Country) {
        // The load runs asynchronously, so the selected country changes before the new list
        // arrives.
        getCountryList(country.id)
        _selectedCountry.value = country
    }

    fun setSearchQuery(searchQuery: String){
        // Every update starts a search, including an empty query.
        _searchQuery.value = searchQuery
        searchContacts()
    }

    fun showContactList(show : Boolean) {
        _contactListVisibility.value = show
    }

    fun setSelectedNumber(selectedNumber: String) {
        _selectedNumber.value = selectedNumber
    }

    fun setSelectedNumberId(id: String) {
        _selectedNumberId.value = id
    }

    fun setContactNumber(contactNumber: String) {
        _contactNumber.value = contactNumber
    }

    private var searchJob: Job? = null

    private fun searchContacts() {
        // Cancelling the earlier job stops an older query's result from arriving after a newer
        // one, unless that result was already emitted.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            _searchContactFlow.emit(ApiResponseEvent.Loading)
            // Reads the query when the job runs. Result types other than Success and Error emit
            // nothing, which leaves Loading as the last event.
            when (val result = searchContactUseCase.invoke(_searchQuery.value)) {
                is Resource.Success -> onSearchSuccess(result.data)
                is Resource.Error -> onSearchError(result.message)
                else -> {}
            }
        }
    }

    private suspend fun onSearchSuccess(data: List<ContactResponse>?) {
        // Null data becomes an empty list, so a search with no data still emits Success with zero
        // contacts.
        _searchContactFlow.emit(ApiResponseEvent.Success(data?.toMutableList() ?: arrayListOf()))
    }

    private suspend fun onSearchError(message: UiText?) {
        // A missing message falls back to the generic try-again-later string.
        _searchContactFlow.emit(
            ApiResponseEvent.Failure(
                message ?: UiText.StringResource(
                R.string.try_again_later
            )
            ))
    }

    fun blockContact() {
        viewModelScope.launch (Dispatchers.IO){
            _blockState.emit(ApiResponseEvent.Loading)
            // All spaces are removed from the number, so "+1 555 0100" is sent as "+15550100".
            // Result types other than Success and Error emit nothing after Loading.
            when (val result = blockContactUseCase.invoke(
                BlockContactRequestBody(
                    id = _selectedNumberId.value,
                    number = _contactNumber.value.replace(" ", "")
                )
            )) {
                is Resource.Success -> _blockState.emit(ApiResponseEvent.Success(result.data!!))
                is Resource.Error -> _blockState.emit(
                    ApiResponseEvent.Failure(
                        result.message ?: UiText.StringResource(
                            R.string.try_again_later
                        )
                    )
                )

                else -> {}
            }
        }
    }

}
