/*
 * Gson maps the snake_case JSON keys onto the camelCase properties of this voicemail record.
 */
package com.torronia.ui.dashboard.fragments.call.model

import com.google.gson.annotations.SerializedName

data class Voicemail(
    @SerializedName("id")
    val id: String,

    @SerializedName("created_at")
    val createdAt: String,

    @SerializedName("media_url")
    val mediaUrl: String,

    @SerializedName("voicemail_sid")
    val sid: String,

    @SerializedName("voicemail_duration")
    val duration: Int,

    @SerializedName("voicemail_start_time")
    val startTime: String,

    @SerializedName("voicemail_state")
    val state: String,

    @SerializedName("store_method")
    val storeMethod: String,
)
