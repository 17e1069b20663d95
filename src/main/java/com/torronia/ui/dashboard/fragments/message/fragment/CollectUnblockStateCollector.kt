/*
 * Applies an unblock request's result to the chat screen, reversing the layout changes made on
 * block. Loading shows the top loader. Success shows the message input and options button again,
 * hides the blocked panel and loader, and shows a toast with the user's name. Failure hides only
 * the loader and shows the error, so the blocked panel stays visible.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import android.view.View
import com.torronia.R
import com.torronia.utils.api.event.ApiResponseEvent
import com.torronia.utils.showCustomToast
import kotlinx.coroutines.flow.FlowCollector

class CollectUnblockStateCollector(
    private val chatFragment: ChatFragment
) : FlowCollector<ApiResponseEvent<Boolean>> {
    override suspend fun emit(value: ApiResponseEvent<Boolean>) {
        when (value) {
            is ApiResponseEvent.Loading -> {
                chatFragment.binding.progressLoaderTop.visibility = View.VISIBLE
            }

            is ApiResponseEvent.Success -> {

                chatFragment.binding.containerTextMessage.containerMessageBox.visibility =
                    View.VISIBLE
                chatFragment.binding.containerBlockedMessage.containerBlockedMessage.visibility =
                    View.GONE
                chatFragment.binding.imgBtnOptions.visibility = View.VISIBLE
                chatFragment.binding.progressLoaderTop.visibility = View.GONE
                // The confirmation fills unblock_contact_success with tvUsername's displayed text,
                // passed as a CharSequence. Its first flag is true, while both failure toasts pass
                // false.
                showCustomToast(
                    chatFragment.getString(
                        R.string.unblock_contact_success,
                        chatFragment.binding.tvUsername.text
                    ),
                    chatFragment.dashboardActivity,
                    true,
                    true
                )
            }

            is ApiResponseEvent.Failure -> {

                // Only the loader is reset here, so the screen keeps the blocked layout after a
                // failed unblock.
                chatFragment.binding.progressLoaderTop.visibility = View.GONE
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
