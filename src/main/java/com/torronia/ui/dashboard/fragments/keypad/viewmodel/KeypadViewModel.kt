/*
 * Holds the state behind a phone keypad screen: the chosen country, the typed number, the country
 * list, contact search results, visibility flags for a suggestion list and an add-contact button,
 * and one-shot call requests. The UI writes through the public methods and reads read-only
 * StateFlows. Call requests go out on a SharedFlow with no replay, so only collectors present at
 * emit time receive them. Contact searches prefix the selected country's dialing code to the
 * query, and every country change reloads the country list for that country's id.
 */
package com.torronia.ui.dashboard.fragments.keypad.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Country
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.search.usecase.SearchContactUseCase
import com.torronia.usecases.country.GetCountryListFromDatabase
import com.torronia.utils.getContact
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

class KeypadViewModel @Inject constructor(
    private val getCountryListFromDatabase: GetCountryListFromDatabase,
    private val searchContactUseCase: SearchContactUseCase,
    private val countryCodePreference: CountryDefaultPreference,
    private val contactRepository:ContactRepository
) : ViewModel() {


    /**
     * Starts as true, and nothing in this class changes it.
     */
    private val _subscription = MutableStateFlow(true)
    val subscription = _subscription.asStateFlow()

    /**
     * Holds a default-constructed Country until the preference flow or setCountryCode supplies
     * one.
     */
    private val _selectedCountry = MutableStateFlow(Country())
    val selectedCountry = _selectedCountry.asStateFlow()

    private val _dialNumber = MutableStateFlow("")
    val dialNumber: StateFlow<String> = _dialNumber.asStateFlow()

    // Add contact button visibility
    private val _addToContactButtonVisibility = MutableStateFlow(false)
    val addToContactButtonVisibility = _addToContactButtonVisibility.asStateFlow()

    // Suggested user list visibility
    private val _suggestedUserListVisibility = MutableStateFlow(false)
    val suggestedUserListVisibility = _suggestedUserListVisibility.asStateFlow()

    // List of countries
    private val _countryList = MutableStateFlow<List<Country>>(ArrayList())
    val countryList: StateFlow<List<Country>> = _countryList.asStateFlow()

    // Call user sharedFlow
    private val _callUserShared = MutableSharedFlow<CallDetails>()
    val callUserShared = _callUserShared.asSharedFlow()

    // Search result
    private val _searchContact = MutableStateFlow<List<ContactResponse>>(ArrayList())
    val searchContact = _searchContact.asStateFlow()

    /**
     * Keeps the latest search coroutine so that searchData can cancel it when a newer query
     * arrives.
     */
    private var searchJob: Job? = null

    init {
        viewModelScope.launch {
            // Follow the default country only while nothing has been dialed
            countryCodePreference.getDefaultCountry().collect {
                // The dial number is read at each emission, so once anything has been typed, later
                // default-country changes are ignored. After the number is cleared, the next
                // emission applies again.
                if (_dialNumber.value.isEmpty()) {
                    _selectedCountry.value = it
                    getCountryList(it.id)
                }
            }
        }
        checkSubscribedNumbers()
    }

    private fun checkSubscribedNumbers(){
        viewModelScope.launch(Dispatchers.IO){

        }
    }

    /**
     * This method is used to get the list of country
     *
     * @param selectedCountryId Selected country id
     *
     */
    internal fun getCountryList(selectedCountryId: String?) {
        // Each call starts its own coroutine without cancelling earlier ones.
        viewModelScope.launch(Dispatchers.IO) {
            _countryList.value = getCountryListFromDatabase(selectedCountryId)
        }
    }

    /**
     * This method is used to select country
     *
     * @param countryCode Country
     *
     */
    fun setCountryCode(countryCode: Country) {
        // The selection updates immediately, while the list reload runs in the background.
        getCountryList(countryCode.id)
        _selectedCountry.value = countryCode
    }

    /**
     * This method is used to set dial number
     *
     * @param dialNumber phone number
     *
     */
    fun setDialNumber(dialNumber: String) {
        _dialNumber.value = dialNumber
    }

    /**
     * This method is used to make call
     *
     * @param selectedNumber Selected number
     * @param phoneNumber phone number
     *
     */
    fun callUser(selectedNumber: NumberListResponseItem, phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val name = getContact(contactRepository = contactRepository, phoneNumber = phoneNumber)
            // A blank lookup result becomes the fixed label, so the call screen always gets a
            // non-empty name.
            val callName = if (name == "") "Unknown Number" else name
            val callDetails = getCallDetails(selectedNumber, phoneNumber, callName)
            // With no active collector, this emission is dropped rather than stored.
            _callUserShared.emit(callDetails)
        }
    }

    private fun getCallDetails(
        selectedNumber: NumberListResponseItem,
        phoneNumber: String,
        name: String
    ): CallDetails {
        // Only the selected number, phone number and name are filled; the other positions are
        // passed as null.
        return CallDetails(
            selectedNumber,
            null,
            phoneNumber,
            name,
            null,
            null
        )
    }
    fun searchData(searchQuery: String) {
        // Cancelling the previous job keeps only the newest query able to publish results.
        searchJob?.cancel()
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Clears old results first, so a query with no matches leaves an empty list.
            _searchContact.value = ArrayList()
            // The query is trimmed and all spaces are removed before the dialing code is
            // prepended. For example, dialing code "+1" with query " 55 12 " becomes "+15512". The
            // lookup also runs for an empty query.
            val data = searchContactUseCase.invoke("${_selectedCountry.value.dialingCode}${searchQuery.trim().toString().replace(" ", "")}").data
            // If a newer search cancelled this job during the lookup, it stops here so stale data
            // cannot overwrite newer results.
            ensureActive()
            // An empty query hides the list whatever the lookup returned.
            if (searchQuery.isNotEmpty()) {
                if (data.isNullOrEmpty()) {
                    // With no matches, the default argument false hides the list.
                    showSuggestedUserList()
                } else {
                    showSuggestedUserList(true)
                    _searchContact.value = data
                }
            } else {
                showSuggestedUserList(false)
            }
        }
    }

    /**
     * This method is used to show the suggested user list
     *
     * @param isResultShown Boolean
     *
     */
    fun showSuggestedUserList(isResultShown: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO) {
            // Emitting into a StateFlow just sets its value, so repeating the current value does
            // not notify collectors.
            _suggestedUserListVisibility.emit(isResultShown)
        }
    }

    /**
     * This method is used to show the add to contact button
     *
     * @param show Boolean
     *
     */
    fun showAddToContact(show: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // As with the suggestion list, a repeated value does not notify collectors.
            _addToContactButtonVisibility.emit(show)
        }
    }
}
