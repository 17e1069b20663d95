/*
 * Answers the free-trial check for any phone number with true, without calling the repository.
 */
package com.torronia.usecases.subscription

import com.torronia.repository.SubscriptionRepository
import javax.inject.Inject

class CheckFreeTrialSubscription @Inject constructor(private val subscriptionRepository: SubscriptionRepository) {
    suspend operator fun invoke(phoneNumber: String) =
        true
}
