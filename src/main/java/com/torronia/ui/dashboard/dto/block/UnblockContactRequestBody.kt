package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

/**
 * contactId is the id of the block record, sent as "id".
 */
data class UnblockContactRequestBody(
    @SerializedName("id")
    val contactId: String
)
