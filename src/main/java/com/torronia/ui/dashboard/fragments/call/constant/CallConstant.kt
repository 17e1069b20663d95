/*
 * Call-type constants: the missed-call marker is an Int, while call directions are strings.
 */
package com.torronia.ui.dashboard.fragments.call.constant

object CallConstant {
    const val MISSED_CALL = 1
    const val INCOMING_CALL = "incoming"
    const val OUTGOING_CALL = "outgoing"
}
