/*
 * Carries a device ID and a registration token, both required non-null strings.
 */
package com.torronia.ui.dashboard.dto

data class FcmRegisterRequest(
  val deviceId: String,
  val registrationToken: String
)
