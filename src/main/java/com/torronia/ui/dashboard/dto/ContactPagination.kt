/*
 * Wraps a single PaginationDetails value under the field name details.
 */
package com.torronia.ui.dashboard.dto

data class ContactPagination(val details: PaginationDetails)
