/*
 * Validates an email field. Empty input passes, any other text must match Android's EMAIL_ADDRESS
 * pattern, and a failure carries the invalid_email string resource.
 */
package com.torronia.usecases.validation

import android.util.Patterns
import com.torronia.R
import com.torronia.utils.UiText
import com.torronia.utils.validation.ValidationResult

class ValidateEmail {
    operator fun invoke(email: String): ValidationResult {
        return when {
            // Email is optional, so an empty field passes.
            email.isEmpty() -> ValidationResult(true)

            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> ValidationResult(
                false,
                UiText.StringResource(R.string.invalid_email)
            )

            else -> ValidationResult(true)
        }
    }
}
