/*
 * Unblock reply carrying only an id, which may be null.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class UnblockContactResponseBody(
    @SerializedName("id")
    val id: String?
)
