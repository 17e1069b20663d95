/*
 * Contact record nested in list entries; unlike BlockContactDetail, its number comes from JSON key
 * number.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class BlockedContactDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("name")
    val name: String?
)
