/*
 * Parcelable payload for one incoming message push, read back from intent extras under a fixed
 * key.
 */
package com.torronia.notification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MessagePushNotificationDto(
    val to_number: String,
    val actor_name: String,
    val id: String, val body: String,
    val type: String,
    val from_number: String,
    val title: String
) : Parcelable
