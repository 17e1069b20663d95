/*
 * Flat record of one entry: id, name, organization, email and phone strings, timestamps kept as
 * plain strings, and a nested CallLog and Country.
 */
package com.torronia.ui.dashboard.dto

import com.torronia.room.entities.Country

data class PaginationData(
    val call_log: CallLog,
    val country: Country,
    val created_at: String,
    val email: String,
    val id: String,
    val name: String,
    val organization: String,
    val phone_number: String,
    val updated_at: String
)
