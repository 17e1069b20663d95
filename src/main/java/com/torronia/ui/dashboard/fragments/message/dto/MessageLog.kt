/*
 * Pairs a communication id with the contact it concerns.
 */
package com.torronia.ui.dashboard.fragments.message.dto

data class MessageLog(
    val communicationId: String,
    val basicContact: BasicContact
)
