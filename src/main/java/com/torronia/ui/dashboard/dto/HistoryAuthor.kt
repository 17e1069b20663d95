/*
 * Author of a ContactHistoryDetail entry; email, id and name may each be null.
 */
package com.torronia.ui.dashboard.dto

data class HistoryAuthor(
    val email : String?,
    val id : String?,
    val name : String?
)
