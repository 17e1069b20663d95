package com.torronia.utils.view

import android.content.Context
import android.text.Editable
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.torronia.R
import com.torronia.utils.formatPhoneNumber
import com.google.android.material.textfield.TextInputLayout

/**
 * This object provides utility functions for handling UI behaviors related to a TextInputLayout
 * within the application. It encapsulates various operations to manage the state and appearance
 * of the TextInputLayout, its associated EditText, and error TextViews.
 */
object TextInputLayoutUtil {

    /**
     * Handles the focus behavior of the LinearLayout that contains a TextInputLayout.
     *
     * This method modifies the properties of the provided layout container based on the focus state.
     * The container is always enabled, and its `isFocusable` and `isPressed` properties follow
     * the focus state, possibly affecting the visual states or interactivity.
     *
     * @param isFocus A boolean indicating whether the TextInputLayout is focused or not. If true,
     *                the container properties are adjusted accordingly.
     * @param layoutContainer The LinearLayout that surrounds the TextInputLayout. The properties of this
     *                        layout may be modified based on the focus state.
     */
    fun handleHintBehaviour(
        isFocus: Boolean,
        layoutContainer: LinearLayout,
    ) {
        layoutContainer.apply {
            // The container stays enabled whether or not it has focus. Only its focusable and
            // pressed states follow the focus.
            isEnabled = true
            isFocusable = isFocus
            isPressed = isFocus
        }
    }

    /**
     * Resets the state of all relevant UI components in the `Phone Number Form` to their default state.
     * This includes the phone number container, a list of `EditText` instances, and a list of
     * error message views associated with the form fields. If any component was previously in an error state,
     * this method resets their background to the default and hides the error messages.
     *
     * @param context The context used to access resources, particularly drawable resources for backgrounds.
     * @param containerPhoneNumber The LinearLayout that similarly contains the view for the phone number
     *                             input field, which needs to be reset.
     * @param listOfTextInputLayout A list of `EditText` views representing the form fields that
     *                                   need to be reset to their default state.
     * @param listOfErrorTextView A list of `TextView` elements used to display error messages for the
     *                            respective form fields. These need to be hidden during the reset.
     */
    fun resetFormUIComponent(
        context: Context,
        containerPhoneNumber: LinearLayout,
        listOfTextInputLayout: List<EditText>,
        listOfErrorTextView: List<TextView>
    ) {
        // Reset all view state with default style
        containerPhoneNumber.resetPhoneNumberContainerState(context)
        // Every field gets the normal background, even ones that never showed an error.
        resetFormEditTextState(context, listOfTextInputLayout)
        resetFormErrorTextViewState(listOfErrorTextView)
    }

    /**
     * Resets the phone number input field's container to its default state.
     * This method sets the background of the container to the default input field
     * drawable, effectively removing any custom styles that may have been applied
     * during previous state updates (such as error states).
     *
     * @param context The context used to access resources, specifically for obtaining
     *                the drawable for the default background.
     */
    private fun LinearLayout.resetPhoneNumberContainerState(context: Context) {
        background = ContextCompat.getDrawable(context, R.drawable.custom_edit_text)

    }

    /**
     * Resets the state of the provided list of EditText instances to their default state. This method
     * sets the background of each text input field to the default input field drawable, ensuring a consistent
     * look across the form and removing any error styling that may have been applied previously.
     *
     * @param context The context used to access resources, particularly for obtaining the drawable for the
     *                default background state.
     * @param listOfTextInputLayout A list of EditText instances that need their background styling
     *                              reset to the default appearance.
     */
    private fun resetFormEditTextState(
        context: Context,
        listOfTextInputLayout: List<EditText>
    ) {
        listOfTextInputLayout.forEach { editText ->
            editText.background = ContextCompat.getDrawable(context, R.drawable.custom_edit_text)
        }
    }

    /**
     * Resets the state of the provided list of error TextViews to a hidden state. This method
     * iterates through the list and sets each TextView's visibility to GONE, effectively
     * removing any previously displayed error messages from view.
     *
     * @param listOfErrorTextView A list of TextView instances that display error messages
     *                            for the associated input fields. These will be hidden
     *                            when reset.
     */
    private fun resetFormErrorTextViewState(listOfErrorTextView: List<TextView>) {
        // The error views are set to GONE rather than INVISIBLE, so they take no space after a
        // reset.
        listOfErrorTextView.forEach { error ->
            error.visibility = View.GONE
        }
    }

    /**
     * Handles the UI behavior after the text in an EditText has changed.
     *
     * This method checks if the provided TextView is currently visible and, if so,
     * updates the background of the associated EditText to indicate a normal state
     * (removing any error styling) and hides the error TextView. This is typically
     * called to reset the UI state after a user has corrected input.
     *
     * @param context The context used to access resources, specifically for obtaining
     *                the drawable that represents the normal state of the EditText.
     * @param errorTextView The TextView that displays error messages. It will be hidden
     *                      if the user has corrected the input.
     * @param editText The EditText whose background will be reset to the normal state.
     */
    fun handleAfterTextChanged(
        context: Context,
        errorTextView: TextView,
        editText: EditText
    ) {
        // The reset only happens while an error is visible, so typing into a field with no error
        // leaves its background alone.
        if (errorTextView.isVisible) {
            editText.background = ContextCompat.getDrawable(context, R.drawable.custom_edit_text)
            errorTextView.visibility = View.GONE
        }
    }
    /**
     * Handles the UI behavior after the text in an EditText within a LinearLayout has changed.
     *
     * This method checks if the provided TextView is currently visible. If it is, the background of
     * the LinearLayout containing the EditText is updated to a normal state (removing any error styling),
     * and the associated error TextView is hidden. This method is part of the error handling flow
     * to provide feedback to the user after they have corrected their input.
     *
     * @param context The context used to access resources, specifically for obtaining the drawable
     *                that represents the normal state of the LinearLayout's background.
     * @param errorTextView The TextView that displays error messages. It will be hidden if the user
     *                      has corrected the input within the associated EditText.
     * @param layoutContainer The LinearLayout that contains the EditText whose background will be
     *                        reset to the normal state.
     */
    fun handleAfterTextChanged(
        context: Context,
        errorTextView: TextView,
        layoutContainer: LinearLayout
    ) {
        // This does the same as the EditText overload, but the normal background goes on the
        // container rather than on the field itself.
        if (errorTextView.isVisible) {
            layoutContainer.background =
                ContextCompat.getDrawable(context, R.drawable.custom_edit_text)
            errorTextView.visibility = View.GONE
        }
    }

    /**
     * Handles the behavior triggered by the back press action on the phone number EditText.
     *
     * This method formats the contents of the provided EditText to ensure the phone number
     * displays correctly, adjusting for spaces. It captures positional changes
     * when characters are removed and ensures the cursor is positioned appropriately after
     * the back press action. If the formatted phone number differs from the original input,
     * the method updates the EditText text and maintains the cursor's position.
     *
     * @param text An [Editable] object representing the current input text in the EditText.
     *             Nothing is done if it is null.
     * @param phoneNumberEditText The EditText where the phone number is displayed and updated.
     */
    fun handleBackPressPhoneNumberEditText(
        text: Editable?,
        phoneNumberEditText: EditText
    ) {
        text?.let {
            // The position starts at 0 and stays there unless the formatPhoneNumber callback
            // reports one.
            var position = 0
            val formattedPhoneNumber =
                formatPhoneNumber(
                    text.toString(),
                    phoneNumberEditText.selectionEnd,
                    text.toString().isNotEmpty(),
                ) {
                    position = it
                }
            // Only rewrite when formatting changed something. setText fires the field's text
            // watchers again, so skipping it when the text already matches keeps a watcher that
            // calls this from looping.
            if (formattedPhoneNumber != text.toString()) {
                // setText moves the cursor, so the position worked out below is applied with
                // setSelection once the new text is in place.
                phoneNumberEditText.setText(formattedPhoneNumber)
                // If the text before formatting ended in a space, the cursor goes one before its
                // old end. For example, "123 " has length 4, so the cursor lands at 3.
                position = if (text.toString().endsWith(" ")) {
                    // If the user delete the space case
                    text.toString().length - 1
                } else if (position <= text.toString().length) {
                    // If the user delete the normal number character
                    // Condition to get back to blank spot
                    if (position > 0 && phoneNumberEditText.text[position - 1] == ' ') {
                        position - 1
                    } else {
                        position
                    }

                } else {
                    // The reported position is past the old text's length here, so it is capped at
                    // the formatted text's length. For example, a position of 9 with a formatted
                    // length of 7 gives 7.
                    if (position >= formattedPhoneNumber.length) {
                        formattedPhoneNumber.length
                    } else {
                        position
                    }
                }
                phoneNumberEditText.setSelection(position)
            }
        }
    }

    /**
     * Shows or clears the error look on a contact form field. On error, the field gets the error
     * background and the message is shown. Otherwise, the field gets the normal background and the
     * message is hidden.
     */
    fun handleContactFormErrorState(
        context: Context,
        textInputLayout: TextInputLayout,
        textViewError: TextView,
        hasError: Boolean,
        errorMessage: String?
    ) {
        // An error with a null or empty message is shown as the normal state, so a blank error
        // line never appears.
        if (hasError && !errorMessage.isNullOrEmpty()) {
            textInputLayout.background =
                ContextCompat.getDrawable(context, R.drawable.custom_edit_text_error)
            textViewError.visibility = View.VISIBLE
            textViewError.text = errorMessage
        } else {
            textInputLayout.background =
                ContextCompat.getDrawable(context, R.drawable.custom_edit_text)
            textViewError.visibility = View.GONE
        }
    }
}
