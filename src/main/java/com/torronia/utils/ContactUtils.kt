/*
 * Helpers for showing and editing contacts: picking a display title for call and voicemail log
 * rows, deriving initials, capitalising words, reformatting phone numbers with libphonenumber, and
 * resolving a number to a saved contact name through the repository. The form helpers run every
 * field validator, push each result into its own state flow for the UI, and combine name and phone
 * flows into a button-enabled flag.
 */
package com.torronia.utils

import android.content.Context

import com.torronia.network.MasterResponse
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.usecases.validation.ValidateEmail
import com.torronia.usecases.validation.ValidateName
import com.torronia.usecases.validation.ValidatePhoneNumber
import com.torronia.utils.api.Resource
import com.torronia.utils.enums.NameType
import com.torronia.utils.validation.ValidationEvent
import com.torronia.utils.validation.ValidationResult

import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber

import java.util.Locale

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import retrofit2.Response

/**
 * Uses the saved contact's full name when one is attached, otherwise falls back to
 * formatPhoneNumber on the thread number.
 */
fun CallLogResponse.getContactTitle(context: Context): String =
    contact?.fullName ?: formatPhoneNumber(
        threadNumber,
        context
    )

fun VoicemailLogResponse.getContactTitle(context: Context): String =
    contact?.fullName ?: formatPhoneNumber(voicemailDetail.threadNumber, context)

fun String?.getContactNameFirstLetter(): String {
    // A null string gives "#"; otherwise the first character is upper-cased with the root locale,
    // so the result does not vary with device language.
    val value = this?.first()?.toString()?.uppercase(Locale.ROOT) ?: "#"
    return value
}

/**
 * Two letters for multi-word names (first letter of the first and last words, "john smith" to
 * "JS"), the first two letters for a single word ("maria" to "MA"), one letter for a one-character
 * string, and "#" for null or blank.
 */
fun String?.getInitial(): String {
    val trimmed = this?.trim() ?: ""
    if (trimmed.isEmpty()) return "#"
    if (trimmed.length == 1) {
        return trimmed.first().toString().uppercase(Locale.ROOT)
    }
    if (trimmed.split(" ").size > 1) {
        val newValue = trimmed.first().toString().uppercase(Locale.ROOT) +
                trimmed.split(" ").last().first().uppercase(Locale.ROOT)
        return newValue
    }
    // The trailing first() keeps a single character even when upper-casing expands a letter into
    // two.
    val value =
        trimmed.first().toString().uppercase(Locale.ROOT) +
                trimmed[1].toString().uppercase(Locale.ROOT)
                    .first()
    return value
}

/**
 * Upper-cases only the first letter of each space-separated word and leaves the rest untouched.
 * Empty pieces from repeated spaces pass through, so the original spacing survives; null gives "".
 */
fun String?.autoCapitalizeInitials(): String {
    return this?.split(" ")?.joinToString(" ") { word ->
        if (word.isNotEmpty()) {
            (if (word[0].isLowerCase()) word[0].titlecase(Locale.getDefault()) else word[0].toString()) +
                    word.substring(1)
        } else {
            word
        }
    } ?: ""

}

fun String.numberFormatter(context: Context): String? {
    // Any letter, in either case, means the value is not a dialable number, so it is returned
    // unchanged.
    if ("[a-z]".toRegex().containsMatchIn(lowercase(Locale.ROOT))) {
        return this
    }

    // Initialize the PhoneNumberUtil instance
    val phoneUtils: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)

    // Parsing with a null region only succeeds for numbers in international form, hence the added
    // plus sign.
    val numberToParse = if (!startsWith("+")) {
        "+$this"
    } else {
        this
    }

    var phoneNumber: Phonenumber.PhoneNumber?
    try {
        phoneNumber = phoneUtils.parse(numberToParse, null)
    } catch (e: NumberParseException) {
        e.printStackTrace()
        phoneNumber = null
    }
    if (phoneNumber == null) {
        return null
    }

    // Format the phone number
    val formattedNumber = phoneUtils
        .format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)

    // The INTERNATIONAL format separates groups with hyphens, so "14155550123" becomes "+1 415 555
    // 0123" after replacement.
    return formattedNumber.replace("-", " ")
}

fun isFormValid(
    validateName: ValidateName,
    firstNameValidationEvent: MutableStateFlow<ValidationEvent>,
    firstName: String,
    lastNameValidationEvent: MutableStateFlow<ValidationEvent>,
    lastName: String,
    validatePhoneNumber: ValidatePhoneNumber,
    phoneNoValidationEvent: MutableStateFlow<ValidationEvent>,
    phoneNo: String,
    validateEmail: ValidateEmail,
    emailValidationEvent: MutableStateFlow<ValidationEvent>,
    email: String
): Boolean {
    // The non-short-circuit and makes all four validators run, so every field's state flow is
    // updated even after an earlier field has failed.
    val result =
        validateName.invoke(
            firstName, NameType.FIRST
        ).validation(firstNameValidationEvent) and
                validateName.invoke(
                    lastName, NameType.LAST
                ).validation(lastNameValidationEvent) and
                validatePhoneNumber.invoke(phoneNo)
                    .validation(phoneNoValidationEvent) and
                validateEmail.invoke(email)
                    .validation(emailValidationEvent)
    return result
}

/**
 * A failed result must carry an error message, because the not-null assertion throws otherwise.
 */
private fun ValidationResult.validation(validStateFlow: MutableStateFlow<ValidationEvent>): Boolean {
    val successful = isSuccessful
    validStateFlow.value =
        if (successful)
            ValidationEvent.Success
        else ValidationEvent.NotValid(errorMessage!!)
    return successful
}

fun isButtonEnable(
    fullNameFlow: MutableStateFlow<String>,
    phoneNoFlow: MutableStateFlow<String>,
): Flow<Boolean> {
    // Emits again on every change of either flow; true only while both the name and the phone
    // number are non-empty.
    return combine(fullNameFlow, phoneNoFlow) { fullName, phoneNo ->
        fullName.isNotEmpty() and phoneNo.isNotEmpty()
    }
}

/**
 * Returns the contact's full name only for a Success whose body has status 200, and "" in every
 * other case.
 */
suspend fun getContact(contactRepository: ContactRepository, phoneNumber: String): String {
    var contactName = ""
    when (val contact = contactRepository.getContactByNumber(phoneNumber)) {
        is Resource.Success -> {
            val contactResponse = contact.data as Response<*>?
            if (contactResponse == null || !contactResponse.isSuccessful) {
                contactName = ""
            }
            if (contactResponse != null) {
                // The casts assume the data is a Retrofit Response wrapping a MasterResponse whose
                // data is a ContactResponse; a status of 200 with null data throws.
                val body = contactResponse.body() as MasterResponse<*>?
                if (body != null) {
                    val res = body.data as ContactResponse?
                    if (body.status == 200) contactName =
                        res!!.fullName
                }
            }
        }

        else -> {}
    }
    return contactName
}
