/*
 * Envelope parsed from websocket text frames: domain decides how the untyped data is read again.
 */
package com.torronia.network.websocket

data class SocketResponse(
    val domain: String,
    val data: Any
)
