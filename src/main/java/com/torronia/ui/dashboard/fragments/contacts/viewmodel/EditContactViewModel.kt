/*
 * Backs a contact add/edit form by holding each field in a state flow, prefilling them from a
 * ContactResponse and sending the form to the add or edit use case. The selected country comes
 * from the stored default preference, from an explicit choice or from a saved contact's number,
 * and each change reloads the country list. Submission validates through the shared helper, then
 * reports Loading followed by Success or Failure on a shared flow. The default country only
 * replaces the selection while the phone field is empty, so a phone number filled in first keeps
 * its country.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.R
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.room.entities.Country
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.usecases.contact.AddContactUseCase
import com.torronia.usecases.contact.EditContactUseCase
import com.torronia.usecases.country.GetCountryListFromDatabase
import com.torronia.usecases.validation.ValidateEmail
import com.torronia.usecases.validation.ValidateName
import com.torronia.usecases.validation.ValidatePhoneNumber
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.isButtonEnable
import com.torronia.utils.validation.ValidationEvent
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class EditContactViewModel @Inject constructor(
    private val editContactUseCase: EditContactUseCase,
    private val addContactUseCase: AddContactUseCase,
    private val validateName: ValidateName,
    private val validatePhoneNumber: ValidatePhoneNumber,
    private val validateEmail: ValidateEmail,
    private val countryCodePreference: CountryDefaultPreference,
    private val getCountryListFromDatabase: GetCountryListFromDatabase,
    private val countries: List<Country>
) : ViewModel() {
    private val _contactId = MutableStateFlow("")
    private val _firstName = MutableStateFlow("")
    private val _lastName = MutableStateFlow("")
    private val _phoneNo = MutableStateFlow("")
    private val _email = MutableStateFlow("")
    private val _businessName = MutableStateFlow("")
    /**
     * Decides whether addEditContact calls the add use case (false) or the edit use case with
     * _contactId (true).
     */
    private val _isContactSaved = MutableStateFlow(false)

    /**
     * Has no replay, so an event emitted while nothing is collecting is dropped and not delivered
     * later.
     */
    private val _editContactResponseState = MutableSharedFlow<ApiResponseEvent<Boolean>>()
    val editContactResponseState = _editContactResponseState.asSharedFlow()

    private val _isFirstNameValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isFirstNameValid: StateFlow<ValidationEvent> = _isFirstNameValid

    private val _isLastNameValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isLastNameValid: StateFlow<ValidationEvent> = _isLastNameValid

    private val _isPhoneNoValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isPhoneNoValid: StateFlow<ValidationEvent> = _isPhoneNoValid

    private val _isEmailValid = MutableStateFlow<ValidationEvent>(ValidationEvent.Initial)
    val isEmailValid: StateFlow<ValidationEvent> = _isEmailValid

    private val _selectedCountry = MutableStateFlow(Country())
    val selectedCountry = _selectedCountry.asStateFlow()

    private val _countryList = MutableStateFlow<List<Country>>(mutableListOf())
    val countryList = _countryList.asStateFlow()

    /**
     * Starts following the default country preference as soon as the view model is created.
     */
    init {
        collectDefaultCountry()
    }

    /**
     * Copies the contact into the form fields. For a saved contact, its country pair (alpha code
     * at index 0, name at index 1) is matched against countries. On a match, the phone field gets
     * the number with the dialing code removed and the selection moves to that country. For
     * example, "+441234" with dialing code "+44" becomes "1234". When nothing matches, or
     * savedContact is false, the phone field stays as it was and the default country can still
     * apply.
     */
    fun setSelectedContact(contact: ContactResponse, savedContact: Boolean) {
        _contactId.value = contact.id
        _firstName.value = contact.firstName
        _lastName.value = contact.lastName ?: ""
        if(savedContact){
            for (country in countries) {
                if (country.alphaCode == contact.contactNumber.country[0]
                    && country.name == contact.contactNumber.country[1]) {
                    _phoneNo.value = contact.contactNumber.phoneNumber.replace(country.dialingCode!!, "")
                    _selectedCountry.value = country
                }
            }
        }

        _email.value = contact.email ?: ""
        _businessName.value = contact.organization ?: ""

        _isContactSaved.value = savedContact
    }

    /**
     * Runs on the IO dispatcher and replaces the whole list with the database result for the given
     * selected id.
     */
    private fun getCountryList(selectedCountryId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            _countryList.value = getCountryListFromDatabase(selectedCountryId)
        }
    }

    /**
     * A non-null country is selected directly. Null falls back to collecting the default
     * preference again, which only takes effect while the phone field is empty.
     */
    fun setCountryCode(countryCode: Country?) {
        if (countryCode != null) {
            _selectedCountry.value = countryCode
            getCountryList(countryCode.id)
        } else {
            collectDefaultCountry()
        }
    }

    var firstName: String
        get() = _firstName.value
        set(value) {
            _firstName.value = value
        }

    var lastName: String
        get() = _lastName.value
        set(value) {
            _lastName.value = value
        }

    var phoneNo: String
        get() = _phoneNo.value
        set(value) {
            _phoneNo.value = value
        }

    var email: String
        get() = _email.value
        set(value) {
            _email.value = value
        }

    var businessName: String
        get() = _businessName.value
        set(value) {
            _businessName.value = value
        }

    /**
     * returns phoneNo with dialingCode
     **/
    private fun getPhoneNoWithCountryCode() =
        (_selectedCountry.value.dialingCode + _phoneNo.value).replace(" ", "")
    /**
     * The action button depends only on first name and phone number, so the other fields never
     * disable it.
     */
    fun actionBtnState(): Flow<Boolean> = isButtonEnable(_firstName, _phoneNo)

    /**
     * Delegates to the shared helper, passing each validator with its field value and the state
     * flow it updates, so the per-field error flows refresh on every submit.
     */
    private fun isFormValid() = com.torronia.utils.isFormValid(
        validateName,
        _isFirstNameValid, _firstName.value,
        _isLastNameValid, _lastName.value,
        validatePhoneNumber,
        _isPhoneNoValid, _phoneNo.value,
        validateEmail,
        _isEmailValid, _email.value
    )

    /**
     * Does nothing when validation fails. Otherwise it emits Loading, then Success(true) or a
     * Failure whose message falls back to the try-again string. A Resource that is neither Success
     * nor Error leaves Loading as the last event.
     */
    fun addEditContact() {
        if (isFormValid()) {
            viewModelScope.launch(Dispatchers.IO) {
                _editContactResponseState.emit(ApiResponseEvent.Loading)

                val response = if (!_isContactSaved.value) addContactUseCase(getAddEditContactRequest())
                else editContactUseCase(_contactId.value, getAddEditContactRequest())

                if (response is Resource.Success) {
                    _editContactResponseState.emit(ApiResponseEvent.Success(true))
                } else if (response is Resource.Error) {
                    _editContactResponseState.emit(
                        ApiResponseEvent.Failure(response.message
                            ?: UiText.StringResource(R.string.try_again_later)
                        ))
                }
            }
        }
    }

    /**
     * Keeps collecting for the life of viewModelScope, so each new default country re-selects and
     * reloads the list as long as no phone number has been entered.
     */
    private fun collectDefaultCountry() {
        viewModelScope.launch {
            countryCodePreference.getDefaultCountry().collect {
                if (_phoneNo.value.isEmpty()) {
                    _selectedCountry.value = it
                    getCountryList(it.id)
                }
            }
        }
    }

    /**
     * Builds the request from current field values at call time, with the phone number carrying
     * the selected country's dialing code.
     */
    private fun getAddEditContactRequest(): AddEditContactRequest {
        return AddEditContactRequest(_firstName.value, _lastName.value, getPhoneNoWithCountryCode(), _email.value, _businessName.value)
    }
}
