package com.torronia.services.fcm.dto

/**
 * countryId is optional for callers and defaults to an empty string.
 */
data class Contact(
    val id: String,
    val number: String,
    val name: String,
    val countryId: String = ""
)
