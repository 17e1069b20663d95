/*
 * One call record as Gson reads it: each field binds to its same-named key, createdAt stays an
 * unparsed string, and the linked contact nests as ContactResponse.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

import com.google.gson.annotations.SerializedName

data class CallHistoryResponse(
    @SerializedName("id") val id: String,
    @SerializedName("toNumber") val toNumber: String,
    @SerializedName("fromNumber") val fromNumber: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("isOutgoing") val isOutgoing: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("contact") val contact: ContactResponse
)
