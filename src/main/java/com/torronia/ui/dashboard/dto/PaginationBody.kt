/*
 * Pairs an integer offset with an integer limit, and neither value is range-checked here.
 */
package com.torronia.ui.dashboard.dto

data class PaginationBody(
   val offset: Int,
   val limit: Int
)
