/*
 * Holds one call-log entry read from JSON and derives display values from it: the other party's
 * number, direction icon, blocked state and opacity, a summary line and the call time. Each
 * derived value is recomputed from the stored fields on every read.
 */
package com.torronia.ui.dashboard.dto

import com.torronia.R
import com.torronia.utils.dateToTime
import com.torronia.utils.formatDuration
import com.google.gson.annotations.SerializedName
import kotlin.math.roundToInt

data class CallLogResponse(
    @SerializedName("id") val id: String,
    @SerializedName("toNumber") val toNumber: String,
    @SerializedName("fromNumber") val fromNumber: String,
    @SerializedName("number") val number: Number,
    @SerializedName("contact") val contact: User?,
    @SerializedName("callState") val state: String,
    @SerializedName("duration") val duration: Double,
    @SerializedName("isOutgoing") val isOutgoing: Boolean,
    @SerializedName("isMissed") val isMissed: Boolean,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("modifiedAt") val modifiedAt: String,
    @SerializedName("blockedId") val blockedId: String?,
    var isVisible: Boolean = false,
    val messageListResponse: MessageListResponse?
) {
    /**
     * The duration is rounded to a whole number before formatting, so 61.6 is passed on as the
     * string "62".
     */
    private val formatDuration get() = formatDuration(duration.roundToInt().toString())
    /**
     * For an outgoing call the remote party is the dialled number; otherwise it is the caller.
     */
    val threadNumber get() = if (isOutgoing) toNumber else fromNumber
    val callTypeDrawable get() = if (isOutgoing) R.drawable.ic_outgoing_call else R.drawable.ic_incoming_call
    val isBlocked get() = blockedId != null
    val blockedButtonDrawable get() = if (isBlocked) R.drawable.ic_blocked_button else R.drawable.ic_unblocked_button
    /**
     * Blocked entries are drawn at 64% opacity.
     */
    val blockedAlpha get() = if (isBlocked) 0.64f else 1f
    val callSummary get() = if (isOutgoing) "Outgoing call, $formatDuration" else "Incoming call, $formatDuration"
    val callTime get() = dateToTime(createdAt)
}
