/*
 * Applies each Boolean from the send-button flow to the send button. True enables it and shows
 * ic_send. False disables it and shows ic_send_disable.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import androidx.core.content.ContextCompat
import com.torronia.R
import kotlinx.coroutines.flow.FlowCollector

class CollectSendButtonStatusCollector(
    private val chatFragment: ChatFragment
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val drawable = if (value) {
            R.drawable.ic_send
        } else {
            R.drawable.ic_send_disable
        }

        chatFragment.binding.containerTextMessage.imgBtnSend.apply {
            isEnabled = value
            // The drawable is loaded with the button's own context, so no fragment context is
            // needed here.
            setImageDrawable(
                ContextCompat.getDrawable(
                    context,
                    drawable
                )
            )
        }
    }
}
