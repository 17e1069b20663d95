package com.torronia.ui.dashboard.dto

/**
 * One VOIP provider name, as in VoipProviderResponse.
 */
data class ProvidersResponseItem(val provider: String)
