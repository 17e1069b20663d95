/*
 * Gson maps an API message record onto these fields as received, and the computed getters below
 * turn them into display values on every access rather than storing them: text, conversation
 * number, date, read-state styling, contact name and attachment details.
 */
package com.torronia.ui.dashboard.dto

import android.graphics.Typeface
import com.torronia.R
import com.torronia.utils.formatDate
import com.google.gson.annotations.SerializedName

data class MessageResponse(
    @SerializedName("id") val id: String,
    @SerializedName("messageText") val messageText: String?,
    @SerializedName("fromNumber") val fromNumber: String,
    @SerializedName("toNumber") val toNumber: String,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("deliveredAt") val deliveredAt: String,
    @SerializedName("readAt") val readAt: String?,
    @SerializedName("messageType") val messageType: String?,
    @SerializedName("messageState") val state: String,
    @SerializedName("messageSid") val messageSid: String,
    @SerializedName("isRead") val isRead: Boolean,
    @SerializedName("isDelivered") val isDelivered: Boolean,
    @SerializedName("isOutgoing") val isOutgoing: Boolean,
    @SerializedName("contact") val contact: User?,
    @SerializedName("blockedId") val blockedId: String?,
    @SerializedName("messageMediaUrls") val messageMediaUrl: List<HashMap<String, String>>,
) {
    val text get() = messageText ?: ""
    val savedContact get() = contact != null
    /**
     * The conversation is keyed by the other party, so for an outgoing message this is the
     * recipient and otherwise the sender.
     */
    val threadNumber get() = if (isOutgoing) toNumber else fromNumber
    val date get() = formatDate(createdAt)
    /**
     * Unread messages render bold with the stronger on_background color, and read ones use normal
     * weight with the muted variant color.
     */
    val textTypeFace get() = if (isRead) Typeface.NORMAL else Typeface.BOLD
    val textColor get() = if (isRead) R.color.on_surface_variant else R.color.on_background
    /**
     * The !! relies on savedContact having just checked contact for null, and "Unknown Name" is
     * shown otherwise.
     */
    val name get() = if (savedContact) contact!!.fullName else "Unknown Name"

    val hasAttachment get() = messageMediaUrl.isNotEmpty()
    /**
     * Only the first media entry is inspected, and an empty list or missing key falls back to an
     * empty content type or the label "Image".
     */
    val firstContentType get() = messageMediaUrl.firstOrNull()?.get("contentType") ?: ""
    val firstFileName get() = messageMediaUrl.firstOrNull()?.get("fileName") ?: "Image"
}
