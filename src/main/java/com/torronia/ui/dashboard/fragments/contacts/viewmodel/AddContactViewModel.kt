/*
 * Backs an add-contact form. The screen pushes each field's text into private state flows and
 * observes the per-field validation flows, the selected country with its country list, and the add
 * results. On creation it follows the stored default country until the user types a phone number;
 * picking a country replaces that default and reloads the list. addContact validates every field
 * first, then builds a trimmed request with the dialing code prefixed and sends it on the IO
 * dispatcher.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.usecases.contact.AddContactUseCase
import com.torronia.usecases.country.GetCountryListFromDatabase
import com.torronia.usecases.validation.ValidateEmail
import com.torronia.usecases.validation.ValidateName
import com.torronia.usecases.validation.ValidatePhoneNumber
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.isButtonEnable
import com.torronia.utils.isFormValid
import com.torronia.utils.validation.ValidationEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class AddContactViewModel @Inject constructor(
    private val addContactUseCase: AddContactUseCase,
    private val validateName: ValidateName,
    private val validatePhoneNumber: ValidatePhoneNumber,
    private val validateEmail: ValidateEmail,
    private val countryCodePreference: CountryDefaultPreference,
    private val getCountryListFromDatabase: GetCountryListFromDatabase,
    private val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Raw field text as typed; trimming and space removal happen only when the request is built.
     */
    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")
    private val _phoneNo = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    private val _businessName = MutableStateFlow("")

    /**
     * A shared flow with no replay, so Loading, Success and Failure reach only collectors active
     * when they are emitted and are not replayed to later collectors.
     */
    private val _addContactResponseState = MutableSharedFlow<ApiResponseEvent<ContactResponse>>()
    val addContactResponseState: SharedFlow<ApiResponseEvent<ContactResponse>> = _addContactResponseState.asSharedFlow()

    /**
     * Each validity flow starts as Initial; this class only hands the mutable flow, with its
     * matching value, to the shared isFormValid helper.
     */
    private val _isFirstNameValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isFirstNameValid: StateFlow<ValidationEvent> = _isFirstNameValid

    private val _isLastNameValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isLastNameValid: StateFlow<ValidationEvent> = _isLastNameValid

    private val _isPhoneNoValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isPhoneNoValid: StateFlow<ValidationEvent> = _isPhoneNoValid

    private val _isEmailValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isEmailValid: StateFlow<ValidationEvent> = _isEmailValid

    /**
     * Holds an empty Country until the default preference or a user selection supplies one; its
     * dialingCode prefixes the phone number in the request.
     */
    private val _selectedCountry = MutableStateFlow(Country())
    val selectedCountry: StateFlow<Country> = _selectedCountry.asStateFlow()

    private val _countryList = MutableStateFlow<List<Country>>(arrayListOf())
    val countryList: StateFlow<List<Country>> = _countryList.asStateFlow()

    init {
        collectDefaultCountry()
    }

    /**
     * Loads the list on IO and stores it only if the requested id still matches the selected
     * country, so a slow result for an earlier choice is dropped. For example, if the user selects
     * A and then B, and A's list arrives after B is set, it fails the id check and is discarded.
     */
    private fun getCountryList(selectedCountryId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = getCountryListFromDatabase.invoke(selectedCountryId)
            if (selectedCountryId == _selectedCountry.value.id) _countryList.value = list
        }
    }

    /**
     * A null selection re-collects the stored default country instead of clearing the choice.
     */
    fun setCountryCode(countryCode: Country?) {
        if (countryCode != null) {
            _selectedCountry.value = countryCode
            getCountryList(countryCode.id)
        } else {
            collectDefaultCountry()
        }
    }

    /**
     * Applies each emitted default only while the phone field is empty, so a later preference
     * change will not swap the dialing code under a number already typed.
     */
    private fun collectDefaultCountry() {
        viewModelScope.launch {
            countryCodePreference.getDefaultCountry().collect { country ->
                if (_phoneNo.value.isEmpty()) {
                    _selectedCountry.value = country
                    getCountryList(country.id)
                }
            }
        }
    }

    fun setFirstName(fullName: String) {
        _firstName.value = fullName
    }

    fun setLastName(lastName: String) {
        _lastName.value = lastName
    }

    fun setPhoneNo(phoneNo: String) {
        _phoneNo.value = phoneNo
    }

    fun setEmail(email: String) {
        _email.value = email
    }

    fun setBusinessName(businessName: String) {
        _businessName.value = businessName
    }

    /**
     * Derived from the first name and phone number flows only; last name, email and business name
     * do not affect it.
     */
    fun actionBtnState(): Flow<Boolean> = isButtonEnable(_firstName, _phoneNo)

    /**
     * validateName serves both the first and last name pairs.
     */
    private fun isFormValid(): Boolean {
        return isFormValid(
            validateName,
            _isFirstNameValid, _firstName.value,
            _isLastNameValid, _lastName.value,
            validatePhoneNumber,
            _isPhoneNoValid, _phoneNo.value,
            validateEmail,
            _isEmailValid, _email.value
        )
    }

    /**
     * Nothing is emitted when validation fails; otherwise Loading goes out first, then one Success
     * or Failure, with a generic try-again string when the error has no message.
     */
    fun addContact() {
        if (isFormValid()) {
            viewModelScope.launch(Dispatchers.IO) {
                _addContactResponseState.emit(ApiResponseEvent.Loading)

                when (val response = addContactUseCase.invoke(getAddEditContactRequest())) {
                    is Resource.Success -> _addContactResponseState.emit(ApiResponseEvent.Success(response.data!!))
                    is Resource.Error -> _addContactResponseState.emit(
                        ApiResponseEvent.Failure(
                            response.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    )
                }
            }
        }
    }

    /**
     * Names, email and business name are trimmed; the phone has every space removed and the
     * dialing code prepended. For example, dialingCode "+1" and "555 0100" give "+15550100".
     */
    private fun getAddEditContactRequest(): AddEditContactRequest {
        return AddEditContactRequest(
            firstName = _firstName.value.trim(),
            lastName = _lastName.value.trim(),
            phoneNumber = _selectedCountry.value.dialingCode.plus(_phoneNo.value.replace(" ", "")),
            email = _email.value.trim(),
            businessName = _businessName.value.trim()
        )
    }


}
