/*
 * Paging metadata in which SerializedName ties each field to its JSON key for Gson.
 */
package com.torronia.network

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("totalCount")
    val totalCount: Int,
    @SerializedName("pageNumber")
    val pageNumber: Int,
    @SerializedName("pageSize")
    val pageSize: Int
)
