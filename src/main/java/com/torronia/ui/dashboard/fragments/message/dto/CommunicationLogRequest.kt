/*
 * Request with connection strings and a phone number; both serialise under their field names.
 */
package com.torronia.ui.dashboard.fragments.message.dto

data class CommunicationLogRequest(
    val connection: List<String>,
    val phone_number: String,
)
