/*
 * Holds one price as a Double alongside its frequency and id strings.
 */
package com.torronia.ui.dashboard.dto

data class PlanPrice(
    val frequency: String,
    val id: String,
    val price : Double
)
