/*
 * Passes each send-message state to the fragment. Loading goes to onMessageLoading, Success to
 * onMessageSent, and Failure's errorMessage to onMessageSentFailed, so all UI work stays in those
 * methods.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import com.torronia.utils.api.event.ApiResponseEvent
import kotlinx.coroutines.flow.FlowCollector

class CollectSendMessageFlowCollector(
    private val chatFragment: ChatFragment,
):FlowCollector<ApiResponseEvent<Boolean>> {
    override suspend fun emit(value: ApiResponseEvent<Boolean>) {
        when (value) {
            is ApiResponseEvent.Loading -> {
                chatFragment.onMessageLoading()
            }

            is ApiResponseEvent.Success -> {
                chatFragment.onMessageSent()
            }

            is ApiResponseEvent.Failure -> {
                chatFragment.onMessageSentFailed(value.errorMessage)
            }
        }
    }

}
