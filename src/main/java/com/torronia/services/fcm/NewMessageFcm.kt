/*
 * Nullable fields for one pushed text message, named to match the snake_case payload keys such as
 * from_number and common_id.
 */
package com.torronia.services.fcm

data class NewMessageFcm (
    val body: String?,
    val created_at: String?,
    val from_number: String?,
    val id: String?,
    val provider: String?,
    val status: String?,
    val title: String?,
    val to_number: String?,
    val common_id: String?

)
