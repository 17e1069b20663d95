/*
 * Groups a call log's id and count with its ContactHistoryDetail entries.
 */
package com.torronia.ui.dashboard.dto

data class CallLog(
    val count: Int,
    val data: List<ContactHistoryDetail>,
    val id: String
)
