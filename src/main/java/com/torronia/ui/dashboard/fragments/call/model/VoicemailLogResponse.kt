/*
 * Voicemail log entry parsed by Gson, whose computed properties derive the blocked state and its
 * UI styling from blockedId alone.
 */
package com.torronia.ui.dashboard.fragments.call.model

import com.torronia.R
import com.torronia.ui.dashboard.dto.User
import com.google.gson.annotations.SerializedName

data class VoicemailLogResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("duration")
    val duration: Double,

    @SerializedName("createdAt")
    val createdAt: String,

    @SerializedName("call")
    val voicemailDetail: VoicemailDetail,

    @SerializedName("contact")
    val contact: User?,

    @SerializedName("url")
    val mediaUrl: String,

    @SerializedName("blockedId")
    val blockedId: String?,

    var isVisible: Boolean = false,

    ) {
    /**
     * Blocked whenever blockedId is non-null; its content is never inspected.
     */
    val isBlocked get() = blockedId != null

    /**
     * Blocked entries are drawn at 0.64 alpha, others fully opaque.
     */
    val blockedAlpha get() = if (isBlocked) 0.64f else 1f

    /**
     * Gives a drawable resource ID, switching icons on isBlocked.
     */
    val blockedButtonDrawable get() = if (isBlocked) {
        R.drawable.ic_blocked_button
    } else {
        R.drawable.ic_unblocked_button
    }
}
