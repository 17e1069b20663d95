/*
 * Binds a StateFlow of ValidationEvent to a form field's error styling, with one overload each for
 * a Material TextInputLayout, a plain EditText and a LinearLayout container. Each overload
 * suspends until its coroutine is cancelled, because a StateFlow never completes, so callers
 * launch it in a scope tied to the view's lifetime. Initial and Success are drawn the same way,
 * clearing the error. NotValid resolves its UiText against the receiver Context and shows it.
 */
package com.torronia.utils.validation

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.torronia.R
import com.torronia.utils.view.TextInputLayoutUtil
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Hands all styling to TextInputLayoutUtil.handleContactFormErrorState, so this overload only maps
 * each event to a hasError flag and a message.
 */
suspend fun Context.collectValidationStateFlow(
    validationEventStateFlow: StateFlow<ValidationEvent>,
    textInputLayout: TextInputLayout,
    textViewError: TextView
) {
    // A StateFlow gives its current value to a new collector at once, so the field is styled as
    // soon as collection starts. collectLatest cancels an unfinished handler when a newer event
    // arrives.
    validationEventStateFlow.collectLatest { event ->
        when (event) {
            is ValidationEvent.Initial -> {
                // Initial clears the error with an empty message, the same call Success makes.
                TextInputLayoutUtil.handleContactFormErrorState(
                    context = this,
                    textInputLayout = textInputLayout,
                    textViewError = textViewError,
                    hasError = false,
                  ""
                )
            }
            is ValidationEvent.Success -> {
                TextInputLayoutUtil.handleContactFormErrorState(
                    context = this,
                    textInputLayout = textInputLayout,
                    textViewError = textViewError,
                    hasError = false,
                    ""
                )
            }
            is ValidationEvent.NotValid -> {
                // The UiText is turned into a string with this Context, which may be needed to
                // look up a resource.
                TextInputLayoutUtil.handleContactFormErrorState(
                    context = this,
                    textInputLayout = textInputLayout,
                    textViewError = textViewError,
                    hasError = true,
                    errorMessage = event.errorMessage.asString(this)
                )
            }
        }
    }
}

/**
 * Despite its name, textInputLayout here is an EditText. This overload marks errors by swapping
 * its background drawable and toggling the separate error TextView.
 */
suspend fun Context.collectValidationStateFlow(
    validationEventStateFlow: StateFlow<ValidationEvent>,
    textInputLayout: EditText,
    textViewError: TextView
) {
    validationEventStateFlow.collectLatest { event ->
        when (event) {
            is ValidationEvent.Initial -> {
                textInputLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text
                )
                // GONE rather than INVISIBLE, so the hidden error line takes no layout space.
                textViewError.visibility = View.GONE
            }
            is ValidationEvent.Success -> {
                textInputLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text
                )
                textViewError.visibility = View.GONE
            }

            is ValidationEvent.NotValid -> {
                textInputLayout.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text_error
                )
                // The text is set on every NotValid event, so a new failure message replaces the
                // old one even while the view is already visible.
                textViewError.visibility = View.VISIBLE
                textViewError.text = event.errorMessage.asString(this)

            }
        }
    }
}

/**
 * Styles the whole container instead of a single input, for fields built from several child views.
 * The drawables and visibility rules match the EditText overload.
 */
suspend fun Context.collectValidationStateFlow(
    validationEventStateFlow: StateFlow<ValidationEvent>,
    container: LinearLayout,
    textViewError: TextView
) {
    validationEventStateFlow.collectLatest { event ->
        when (event) {
            is ValidationEvent.Initial -> {
                container.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text
                )
                textViewError.visibility = View.GONE
            }
            is ValidationEvent.Success -> {
                container.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text
                )
                textViewError.visibility = View.GONE
            }

            is ValidationEvent.NotValid -> {
                container.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.custom_edit_text_error
                )
                textViewError.visibility = View.VISIBLE
                // The message is resolved again on each event, so it follows the receiver
                // Context's current resources.
                textViewError.text = event.errorMessage.asString(this)
            }
        }
    }
}
