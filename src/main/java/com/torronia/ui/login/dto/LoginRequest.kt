/*
 * Carries a login code together with details that identify the requesting device.
 */
package com.torronia.ui.login.dto

data class LoginRequest(
    val code: String,
    val device_id: String,
    val device_type: String,
    val manufacture: String,
    val model_name: String
)
