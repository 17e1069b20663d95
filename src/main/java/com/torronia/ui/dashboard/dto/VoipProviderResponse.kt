package com.torronia.ui.dashboard.dto

/**
 * VoipProviderResponse class to represent the current VOIP provider String
 */
data class VoipProviderResponse(val provider: String)
