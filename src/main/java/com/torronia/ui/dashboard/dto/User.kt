/*
 * @field: places SerializedName on the backing fields, where Gson reads it.
 */
package com.torronia.ui.dashboard.dto

import com.google.gson.annotations.SerializedName

data class User(
    @field:SerializedName("id")
    val id: String,

    @field:SerializedName("fullName")
    val fullName: String,
)
