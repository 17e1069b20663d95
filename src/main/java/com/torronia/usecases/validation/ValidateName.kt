/*
 * Checks one name string and returns a ValidationResult. An empty first name fails, and any name
 * fails if it holds one of a fixed set of punctuation characters. Anything else succeeds, with no
 * error message.
 */
package com.torronia.usecases.validation

import com.torronia.R
import com.torronia.utils.UiText
import com.torronia.utils.enums.NameType
import com.torronia.utils.validation.ValidationResult

class ValidateName {
    operator fun invoke(
        name: String, nameType: NameType
    ): ValidationResult {
        // A single character class, so one listed character anywhere in the name is enough to
        // fail. The trailing '-' is literal, so "Smith-Jones" fails, and so do "Jr." and "O'Neil".
        // Spaces and digits are not listed, so "Mary Ann" passes.
        val regex = Regex("[!@#$%^&*()_+\\[\\]{}|;:'<>,./?-]")

        return when {
            // Only NameType.FIRST rejects an empty string. Any other type with "" falls through to
            // the regex, finds no match and succeeds.
            nameType == NameType.FIRST && name.isEmpty() -> {
                ValidationResult(
                    isSuccessful = false,
                    errorMessage = UiText.StringResource(R.string.full_name_required)
                )
            }

            regex.containsMatchIn(name) -> {
                ValidationResult(
                    isSuccessful = false,
                    errorMessage = UiText.StringResource(R.string.special_character_not_allowed)
                )
            }

            else -> ValidationResult(
                isSuccessful = true
            )
        }
    }
}
