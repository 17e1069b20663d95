package com.torronia.ui.dashboard.dto

/**
 * The user a subscription belongs to.
 */
data class Subscriber(
    val email: String,
    val id: String,
    val name: String
)
