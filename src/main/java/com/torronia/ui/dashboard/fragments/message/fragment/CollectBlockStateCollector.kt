/*
 * Moves the chat screen through the Loading, Success and Failure states of a block request.
 * Loading shows the top progress loader, and both outcomes hide it and dismiss the fragment's
 * confirmationDialog. Success also calls the view model's getBlockDetail, replaces the message
 * input with the blocked panel, fills the panel's text, and hides the options button. Failure
 * shows the error in a toast.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.text.Html
import android.view.View
import com.torronia.R
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.flow.FlowCollector

class CollectBlockStateCollector(
    private val chatFragment: ChatFragment,
) : FlowCollector<ApiResponseEvent<Boolean>> {
    override suspend fun emit(value: ApiResponseEvent<Boolean>) {
        when (value) {
            is ApiResponseEvent.Loading -> {
                chatFragment.binding.progressLoaderTop.visibility = View.VISIBLE
            }

            is ApiResponseEvent.Success -> {
                chatFragment.chatViewModel.getBlockDetail()
                chatFragment.binding.progressLoaderTop.visibility = View.GONE

                // The username comes from tvUsername's current text and is put into
                // block_contact_information. The result is parsed as HTML in legacy mode, so
                // markup in the resource appears as styled text.
                val blockedMessage = Html.fromHtml(
                    chatFragment.getString(
                        R.string.block_contact_information,
                        chatFragment.binding.tvUsername.text.toString()
                    ),
                    Html.FROM_HTML_MODE_LEGACY
                )

                chatFragment.binding.containerTextMessage.containerMessageBox.visibility =
                    View.GONE

                chatFragment.binding.containerBlockedMessage.tvBlockedMessage.text =
                    blockedMessage
                chatFragment.binding.containerBlockedMessage.containerBlockedMessage.visibility =
                    View.VISIBLE
                chatFragment.binding.imgBtnOptions.visibility = View.GONE

                chatFragment.confirmationDialog.dismiss()
            }

            is ApiResponseEvent.Failure -> {
                chatFragment.binding.progressLoaderTop.visibility = View.GONE

                // On failure the dialog is still dismissed, but the input box and blocked panel
                // keep the visibility they had before.
                chatFragment.confirmationDialog.dismiss()

                // The error message is turned into text with the fragment's context before it is
                // shown.
                showCustomToast(
                    value.errorMessage.asString(chatFragment.requireContext()),
                    chatFragment.dashboardActivity,
                    false,
                    true
                )
            }
        }
    }

}
