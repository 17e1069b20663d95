/*
 * Wraps one PaginationData with a message, a boolean status and an integer status code.
 */
package com.torronia.ui.dashboard.dto

data class PaginationDetails(
    val data: PaginationData,
    val msg: String,
    val status: Boolean,
    val status_code: Int
)
