/*
 * When the recipient's country lookup succeeds, passes the add-contact image button and the
 * country to the fragment's handleAddToContactButton. Loading and Failure leave the button
 * unchanged.
 */
package com.torronia.ui.dashboard.fragments.message.fragment

import com.torronia.room.entities.Country
import com.torronia.utils.api.event.ApiResponseEvent
import kotlinx.coroutines.flow.FlowCollector

class CollectRecipientCountryCodeCollector(
    private val chatFragment: ChatFragment,
) : FlowCollector<ApiResponseEvent<Country>> {
    override suspend fun emit(value: ApiResponseEvent<Country>) {
        when (value) {
            is ApiResponseEvent.Loading -> {}

            is ApiResponseEvent.Success -> {
                chatFragment.handleAddToContactButton(
                    chatFragment.binding.imgBtnAddContact,
                    value.response
                )
            }

            is ApiResponseEvent.Failure -> {

            }
        }
    }

}
