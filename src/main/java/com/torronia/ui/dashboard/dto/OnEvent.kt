/*
 * Plain event holder pairing an event_type string with a user_id string.
 */
package com.torronia.ui.dashboard.dto

data class OnEvent(
    val event_type: String,
    val user_id: String
)
