/*
 * Fills the chat screen from a contact lookup through setUIValue, always passing the recipient
 * number from the fragment's arguments. Success also passes the contact. Failure calls the
 * overload that takes only the number. Loading does nothing.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.api.event.ApiResponseEvent
import kotlinx.coroutines.flow.FlowCollector

class CollectContactCollector(
    private val chatFragment: ChatFragment,
) : FlowCollector<ApiResponseEvent<ContactResponse>> {
    override suspend fun emit(value: ApiResponseEvent<ContactResponse>) {
        when (value) {
            is ApiResponseEvent.Loading -> {}

            is ApiResponseEvent.Success -> {
                chatFragment.setUIValue(
                    chatFragment.args.recipientNumber,
                    value.response
                )
            }

            is ApiResponseEvent.Failure -> {
                // Without a contact, the result depends on how setUIValue handles a missing
                // contact.
                chatFragment.setUIValue(
                    chatFragment.args.recipientNumber,
                )
            }
        }
    }

}
