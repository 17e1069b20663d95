/*
 * Describes one contact history entry with its author and call details; every field is nullable,
 * so readers must null-check.
 */
package com.torronia.ui.dashboard.dto

data class ContactHistoryDetail (
    val author : HistoryAuthor?,
    val call_at : String?,
    val call_state : String?,
    val call_status : String?,
    val callduration : Int?,
    val created_at : String?,
    val from_number : String?,
    val id : String?,
    val to_number : String?
)
