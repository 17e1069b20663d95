/*
 * Immutable value holder for one message, with its two ids, both numbers, status, creation time
 * and author.
 */
package com.torronia.ui.dashboard.fragments.message.dto

data class SendMessageResponse(
    val author: Author,
    val common_id: String,
    val created_at: String,
    val from_number: String,
    val id: String,
    val message_status: String,
    val to_number: String
)
