/*
 * Sealed set of field validation states: untouched, passed, or failed with a message.
 */
package com.torronia.utils.validation

import com.torronia.utils.UiText

sealed class ValidationEvent {
    object Success : ValidationEvent()
    object Initial : ValidationEvent()
    class NotValid(val errorMessage: UiText) : ValidationEvent()
}
