/*
 * Gson maps snake_case JSON keys onto camelCase properties through SerializedName, while
 * unannotated properties match keys by their own names.
 */
package com.torronia.ui.dashboard.dto

import com.google.gson.annotations.SerializedName

/**
 * Start and end dates stay as raw strings, so any parsing or comparison is left to callers.
 */
data class SubscriptionInfo(
    val status: String,
    val id: String,
    @SerializedName("auto_renew")
    val autoRenew: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean,
    val plan: Plan,
    @SerializedName("plan_price")
    val planPrice: PlanPrice,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    val numbers:List<Number>,
    val subscriber: Subscriber,
    @SerializedName("subscription_id")
    val subscriptionId: String
)
