/*
 * Carries the reply to an initial authentication as one immutable value, in which reservationId
 * and reservedNumber are typed Any, so their shape goes unchecked.
 */
package com.torronia.ui.dashboard.dto

data class InitAuthResponse(
    val deviceId: String,
    val email: String,
    val hasAuth: Boolean,
    val hasSubscription: Boolean,
    val id: String,
    val isNumberReserved: Boolean,
    val isTrial: Boolean,
    val name: List<String>,
    val reservationId: Any,
    val reservedNumber: Any,
    val role: String
)
