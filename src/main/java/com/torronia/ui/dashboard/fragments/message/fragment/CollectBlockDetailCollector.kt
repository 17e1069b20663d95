/*
 * Switches the chat screen between its message input and a blocked-message panel, based on a
 * string result. Loading changes nothing. On success, it hides the input box and the options
 * button and shows the blocked panel. It also sets the unblock button to pass the emitted string
 * to the view model's unblockContact. On failure, it shows the input and the options button again
 * and hides the panel.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.view.View
import com.torronia.utils.api.event.ApiResponseEvent
import kotlinx.coroutines.flow.FlowCollector

class CollectBlockDetailCollector(
    private val chatFragment: ChatFragment,
) : FlowCollector<ApiResponseEvent<String>> {
    override suspend fun emit(value: ApiResponseEvent<String>) {
        when (value) {
            is ApiResponseEvent.Loading -> {}

            is ApiResponseEvent.Success -> {
                chatFragment.binding.containerTextMessage.containerMessageBox.visibility =
                    View.GONE

                chatFragment.binding.containerBlockedMessage.containerBlockedMessage.visibility =
                    View.VISIBLE

                // The listener captures this success's string, so a later success replaces the
                // listener and the value it sends.
                chatFragment.binding.containerBlockedMessage.btnUnblock.setOnClickListener {
                    chatFragment.chatViewModel.unblockContact(value.response)
                }
                chatFragment.binding.imgBtnOptions.visibility = View.GONE
            }

            is ApiResponseEvent.Failure -> {
                chatFragment.binding.containerTextMessage.containerMessageBox.visibility =
                    View.VISIBLE

                chatFragment.binding.containerBlockedMessage.containerBlockedMessage.visibility =
                    View.GONE

                chatFragment.binding.imgBtnOptions.visibility = View.VISIBLE
            }
        }
    }

}
