/*
 * Maps the JSON reply to a block request, with getters flattening the nested records.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class BlockContactResponseBody(
    @SerializedName("id")
    val id: String,
    @SerializedName("blockedContact")
    val blockedContact: BlockContactDetail,
    @SerializedName("acquiredNumber")
    val acquiredNumberDetail: AcquiredNumber,
    @SerializedName("blockedBy")
    val blockedBy: BlockedUserDetail
) {
    val blockedContactNumber
        get() = blockedContact.number

    /**
     * A null contact name becomes an empty string.
     */
    val blockedContactName
        get() = blockedContact.name ?: ""

    val acquiredNumber
        get() = acquiredNumberDetail.number

    /**
     * Joins first and last name, so Ana and Lee give "Ana Lee".
     */
    val acquiredName
        get() = blockedBy.firstName + " " + blockedBy.lastName
}
