/*
 * Decides whether a workspace has any subscribed numbers and returns a plain Boolean instead of a
 * Resource.
 */
package com.torronia.usecases.subscription

import com.torronia.repository.SubscriptionRepository
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.utils.api.Resource
import javax.inject.Inject

class CheckSubscribedNumberList @Inject constructor(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(workspaceId: String) =
        when (val result = subscriptionRepository.getSubscribedNumberList(workspaceId)) {
            is Resource.Success -> {
                val response = result.data
                if (response?.isSuccessful == true) {
                    val numberSearch = response.body()
                    // This is true only when the body exists, its own status is 200 and data holds
                    // at least one entry, so a 2xx reply whose body reports another status is
                    // false.
                    numberSearch != null && numberSearch.status == 200 && numberSearch.data.size > 0
                } else {
                    // A failed reply and a repository Error both give false, the same as an empty
                    // list.
                    false
                }
            }
            is Resource.Error -> false
        }
}
