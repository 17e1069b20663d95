/*
 * Holds the state of a new-message screen: the search query, contact-list visibility, the selected
 * country with its country list, and recipient search results. On creation it follows the stored
 * default country, and each emission selects that country and reloads the list from the database.
 * Each query change restarts a recipient search whose Loading, then Success or Failure, events go
 * out through a shared flow with no replay.
 */
package com.torronia.ui.dashboard.fragments.message.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase
import com.torronia.usecases.country.GetCountryListFromDatabase
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class NewMessageViewModel @Inject constructor(
    private val searchContactUseCase: SearchContactUseCase,
    private val getCountryListFromDatabase: GetCountryListFromDatabase,
    private val countryCodePreference: CountryDefaultPreference,
) : ViewModel() {

    private val _contactNumber: MutableStateFlow<String> = MutableStateFlow("")

    private val _selectedNumber = MutableStateFlow("")

    private val _searchQuery = MutableStateFlow("")
    val searchQuery get() = _searchQuery.asStateFlow()

    private val _contactListVisibility = MutableStateFlow(false)
    val contactListVisibility get() = _contactListVisibility.asStateFlow()

    /**
     * Holds a default Country() until the preference flow emits or setCountryCode is called.
     */
    private val _selectedCountry = MutableStateFlow(Country())
    val selectedCountry get() = _selectedCountry.asStateFlow()

    private val _countryList = MutableStateFlow<List<Country>>(mutableListOf())
    val countryList get() = _countryList.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the event, and
     * an event sent while nobody collects is lost.
     */
    private val _searchRecipientSharedFlow =
        MutableSharedFlow<ApiResponseEvent<List<ContactResponse>>>()
    val searchRecipientSharedFlow get() = _searchRecipientSharedFlow.asSharedFlow()

    init {
        // Follow the stored default country and reload the country list whenever it changes
        viewModelScope.launch() {
            // Collecting here keeps this coroutine running for as long as the preference flow goes
            // on, ending at the latest when viewModelScope is cleared.
            countryCodePreference.getDefaultCountry().collect {
                _selectedCountry.value = it
                getCountryList(it.id)
            }

        }
    }

    /**
     * Changes only the in-memory selection, not the stored default, so a later emission from the
     * preference collected in init replaces it.
     */
    fun setCountryCode(countryCode: Country) {
        getCountryList(countryCode.id)
        _selectedCountry.value = countryCode
    }

    /**
     * Each call launches a new IO load without cancelling earlier ones, so when loads overlap, the
     * one that finishes last decides the list.
     */
    private fun getCountryList(selectedCountryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _countryList.value = getCountryListFromDatabase.invoke(selectedCountryId )
        }
    }

    /**
     * The query is stored first because searchRecipients reads it from _searchQuery instead of
     * taking it as an argument.
     */
    fun setSearchQuery(searchQuery: String) {
        _searchQuery.value = searchQuery
        searchRecipients()
    }

    fun showContactList(show: Boolean) {
        _contactListVisibility.value = show
    }

    fun setSelectedNumber(selectedNumber: String) {
        _selectedNumber.value = selectedNumber
    }


    fun setContactNumber(contactNumber: String) {
        _contactNumber.value = contactNumber
    }
    /**
     * Keeps the running search so that the next call can cancel it; it is null before the first
     * search.
     */
    private var searchJob: Job? = null

    private fun searchRecipients() {
        // Cancelling first means a quick series of keystrokes leaves only the newest search able
        // to emit a result.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            _searchRecipientSharedFlow.emit(ApiResponseEvent.Loading)
            // The query is read when the coroutine runs, not when it was launched; each call
            // cancels the earlier search before starting its own.
            when (val userList = searchContactUseCase(_searchQuery.value)) {
                is Resource.Success -> onSearchSuccess(userList.data)
                is Resource.Error -> onSearchError(userList.message)
            }
        }
    }


    /**
     * A null message falls back to the generic try_again_later string resource, so every Failure
     * event carries text.
     */
    private suspend fun onSearchError(message: UiText?) {
        _searchRecipientSharedFlow.emit(
            ApiResponseEvent.Failure(
                message ?: UiText.StringResource(R.string.try_again_later)
            )
        )
    }

    private suspend fun onSearchSuccess(data: List<ContactResponse>?) {
        // A null list becomes an empty mutable list, so a Success event never carries null data.
        _searchRecipientSharedFlow.emit(ApiResponseEvent.Success((data ?: listOf()).toMutableList()))
    }


}
