/*
 * Holds one message's ids, numbers, timestamps, status flags and text, plus an author that may be
 * null, as a Parcelable value.
 */
package com.torronia.services.fcm.dto

import android.os.Parcelable
import com.torronia.ui.dashboard.fragments.message.dto.Author
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessageFcm(
    val common_id: String,
    val communication_id: String,
    val created_at: String,
    val delivered_at: String,
    val from_number: String,
    val id: String,
    val message_status: String,
    val message_type: String,
    val read_status: Boolean,
    val status: Boolean,
    val text: String,
    val to_number: String,
    val author: Author?
) : Parcelable
