/*
 * Maps one blocked-contacts list entry from JSON, with Gson filling the private nested details and
 * the getters flattening them for display, a null name becoming an empty string.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class BlockContactListItemResponseBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("createdAt")
    val blockedAt: String,
    @SerializedName("blockedNumber")
    private val blockedNumberDetail: BlockedContactDetail,
    @SerializedName("acquiredNumber")
    private val acquiredNumberDetail: BlockedContactDetail,
    @SerializedName("blockedBy")
    private val blockedBy: ListBlockedUserDetail
) {

    val blockedContactNumber
        get() = this.blockedNumberDetail.number

    val blockedContactName
        get() = blockedNumberDetail.name ?: ""

    val acquiredNumberName
        get() = acquiredNumberDetail.name ?: ""

    val acquiredNumber
        get() = acquiredNumberDetail.number.toString()

    val blockedContactId
        get() = this.blockedNumberDetail.id

    /**
     * Joins the first two name entries, so ["Ana","Lee"] gives "Ana Lee"; a shorter list throws.
     */
    val acquiredUsername
        get() = blockedBy.name[0] + " " + blockedBy.name[1]
}
