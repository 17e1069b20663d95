/*
 * Call endpoints of a voicemail, parsed from the "call" object of VoicemailLogResponse.
 */
package com.torronia.ui.dashboard.fragments.call.model

import com.google.gson.annotations.SerializedName

data class VoicemailDetail(
    @SerializedName("fromNumber")
    val fromNumber: String,

    @SerializedName("toNumber")
    val toNumber: String,

    @SerializedName("isOutgoing")
    val isOutgoing: Boolean,
) {
    /**
     * The other party: toNumber for outgoing calls, otherwise fromNumber.
     */
    val threadNumber get() = if (isOutgoing) toNumber else fromNumber
}
