/*
 * Gson request body that writes sender as fromNumber and receiver as toNumber; text and files may
 * each be null.
 */
package com.torronia.ui.dashboard.fragments.message.dto

import com.google.gson.annotations.SerializedName
import java.io.File

data class SendMessageRequest(
    @SerializedName("fromNumber")
    val sender: String,
    @SerializedName("toNumber")
    val receiver: String,
    @SerializedName("text")
    val text: String?,
    @SerializedName("files")
    val files: File?
)
