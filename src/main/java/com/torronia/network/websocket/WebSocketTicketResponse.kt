/*
 * Payload of the ticket endpoint; its ticket is sent as the socket's first frame.
 */
package com.torronia.network.websocket

data class WebSocketTicketResponse(
    val ticket: String
)
