/*
 * Holds one call from a contact's history: its author, numbers, state, status and duration.
 */
package com.torronia.ui.dashboard.dto

data class ContactCallHistoryResponse(
    val author: Author,
    val call_at: String,
    val call_state: String,
    val call_status: String,
    val callduration: Int,
    val created_at: String,
    val from_number: String,
    val id: String,
    val to_number: String
)
