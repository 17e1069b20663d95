/*
 * String values marking a message's direction as outgoing or incoming.
 */
package com.torronia.utils

object MessageType {
    const val OUTGOING = "outgoing"
    const val INCOMING = "incoming"
}
