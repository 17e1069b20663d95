package com.torronia.room.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Local copy of a saved contact, keyed by its server id. The table name comes from the class
 * name. countryId is optional for callers and defaults to an empty string.
 */
@Entity
data class Contact(
    @PrimaryKey
    val id: String,
    val number: String,
    val name: String,
    val countryId: String = ""
)
