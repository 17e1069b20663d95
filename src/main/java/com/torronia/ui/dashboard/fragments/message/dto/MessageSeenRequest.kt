/*
 * Gson request body; selectedNumber is written under the JSON key number, threadNumber under
 * threadNumber.
 */
package com.torronia.ui.dashboard.fragments.message.dto

import com.google.gson.annotations.SerializedName

data class MessageSeenRequest(
    @SerializedName("number")
    val selectedNumber: String,
    @SerializedName("threadNumber")
    val threadNumber: String
)
