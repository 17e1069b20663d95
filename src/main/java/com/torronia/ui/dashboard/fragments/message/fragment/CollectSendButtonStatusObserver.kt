/*
 * Collects the view model's sendButtonStatus into a send-button collector, suspending while
 * collection runs.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

class CollectSendButtonStatusObserver(
    private val chatFragment: ChatFragment
) {
    suspend fun observe() {
        chatFragment.chatViewModel.sendButtonStatus.collect(
            CollectSendButtonStatusCollector(chatFragment)
        )
    }
}
