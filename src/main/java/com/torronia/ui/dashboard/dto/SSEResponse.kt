/*
 * Holds one OnEvent value, exposed through the onEvent property.
 */
package com.torronia.ui.dashboard.dto

data class SSEResponse(
    val onEvent: OnEvent
)
