/*
 * Request body that sends a phone number with a list of connection strings.
 */
package com.torronia.ui.dashboard.fragments.contacts.model.communication

data class CommunicationLogRequestBody(
    val connection: List<String>,
    val phone_number: String
)
