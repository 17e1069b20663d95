/*
 * Keeps the chat view model in step with the message field, storing sendable text and setting the
 * send button status on every change.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class MessageTextWatcher(private val editText: EditText, private val fragment: ChatFragment) :
    TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        // Whitespace-only text such as three spaces counts as nothing to send.
        val statusChecker =
            !editText.text.isBlank() && editText.text.isNotEmpty()
        // Blank text leaves the previously stored message in place and only disables the button.
        if (statusChecker) {
            fragment.chatViewModel.setMessage(editText.text.toString())
        }
        fragment.chatViewModel.setSendButtonStatus(statusChecker)
    }

    override fun afterTextChanged(s: Editable?) {}

}
