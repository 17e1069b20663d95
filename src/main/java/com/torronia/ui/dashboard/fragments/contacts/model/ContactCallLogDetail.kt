/*
 * Call log entry with an Int call type, and time and duration as strings.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

data class ContactCallLogDetail(
    val callType: Int,
    val callerName: String,
    val callTime : String,
    val callDuration : String
)
