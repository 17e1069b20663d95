/*
 * Gson fills this blocked contact from JSON, reading number from blockedNumber; name may be null.
 */
package com.torronia.ui.dashboard.dto.block

import com.google.gson.annotations.SerializedName

data class BlockContactDetail(
    @SerializedName("id")
    val id: String,
    @SerializedName("blockedNumber")
    val number: String,
    @SerializedName("name")
    val name: String?
)
