/*
 * Checks a phone number string in three ordered steps and returns the first failure or a success.
 * Empty input gives the "required" message. Input of six or fewer characters, or with a disallowed
 * character, gives the "invalid" message.
 */
package com.torronia.usecases.validation

import com.torronia.R
import com.torronia.utils.UiText
import com.torronia.utils.validation.ValidationResult

class ValidatePhoneNumber {
    operator fun invoke(phoneNo: String): ValidationResult {
        // Only digits, spaces and dashes pass, plus one optional leading '+', so "+15551234"
        // passes and letters fail.
        val regex = Regex("[^0-9 \\-+]|(?!^)\\+")
        return when {
            phoneNo.isEmpty() -> {
                ValidationResult(
                    isSuccessful = false,
                    errorMessage = UiText.StringResource(R.string.phone_number_required)
                )
            }
            // The length check comes before the character check, so a short input like "abc"
            // reports only the length failure. Length counts every character, including spaces and
            // dashes. "123456" fails, while "12 3-45" is seven characters and passes with only
            // five digits.
            phoneNo.length <= 6 -> {
                ValidationResult(
                    isSuccessful = false,
                    errorMessage = UiText.StringResource(R.string.invalid_phone_number)
                )
            }

            regex.containsMatchIn(phoneNo) -> {
                ValidationResult(
                    isSuccessful = false,
                    errorMessage = UiText.StringResource(R.string.invalid_phone_number)
                )
            }

            else -> ValidationResult(
                isSuccessful = true
            )
        }
    }
}
