/*
 * Action strings for notifications: new message, incoming call, accept, reject and call ended.
 */
package com.torronia.utils

object NotificationActions {
    const val INCOMING_MESSAGE = "incomingMessage"
    const val INCOMING_CALL = "incomingCall"
    const val ACCEPT = "accept"
    const val REJECT = "reject"
    const val CALL_ENDED = "call_ended"
}
