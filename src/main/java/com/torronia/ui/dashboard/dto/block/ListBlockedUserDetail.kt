/*
 * Blocker record whose name arrives as a JSON list of name parts.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class ListBlockedUserDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: List<String>
)
