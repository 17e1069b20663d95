/*
 * Gives each emitted PagingData to the chat adapter, bound to the fragment's lifecycle. It then
 * asks the activity's view model to mark this thread as seen for the selected number. This request
 * goes out on every emission, not just the first.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import androidx.paging.PagingData
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.message.adapter.ChatAdapter
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import kotlinx.coroutines.flow.FlowCollector

class CollectChatCollector(
    private val chatAdapter: ChatAdapter,
    private val chatFragment: ChatFragment,
) : FlowCollector<PagingData<MessageResponse>> {
    override suspend fun emit(value: PagingData<MessageResponse>) {
        chatAdapter.submitData(chatFragment.lifecycle, value)
        chatFragment.dashboardActivity.viewModel.makeMessageSeen(
            MessageSeenRequest(
                selectedNumber = chatFragment.dashboardActivity.viewModel.selectedNumberData.value!!.number.number,
                threadNumber = chatFragment.args.recipientNumber
            )
        )
    }
}
