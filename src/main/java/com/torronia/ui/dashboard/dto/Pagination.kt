/*
 * Holds an integer count and a payload of any type T, along with contact numbers, contact details
 * and an optional id.
 */
package com.torronia.ui.dashboard.dto

data class Pagination<T>(
    val count: Int,
    val data: T,
    val communication_number: List<String>,
    val contact_details: ContactDetails,
    val id: String?
)
