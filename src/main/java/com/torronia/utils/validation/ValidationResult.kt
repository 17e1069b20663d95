/*
 * Pass/fail result of a check, with an optional error message defaulting to null.
 */
package com.torronia.utils.validation

import com.torronia.utils.UiText

data class ValidationResult(
    val isSuccessful: Boolean,
    val errorMessage: UiText? = null
)
