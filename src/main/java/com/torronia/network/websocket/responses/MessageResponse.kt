/*
 * Plain data holder for one message's numbers, text, type, state and timestamps, with no behaviour
 * of its own.
 */
package com.torronia.network.websocket.responses

data class MessageResponse(
    val createdAt: String,
    val deliveredAt: String,
    val fromNumber: String,
    val id: String,
    val messageSid: String,
    val messageState: String,
    val messageText: String,
    val messageType: String,
    val readAt: Any,
    val toNumber: String
)
