/*
 * Groups a list of call log details under a single date string.
 */
package com.torronia.ui.dashboard.fragments.contacts.model

data class ContactCallLog(
    val date: String,
    val contactCallLogDetailList: List<ContactCallLogDetail>
)
