/*
 * Single flag telling whether a call is currently in progress.
 */
package com.torronia.services.dto

data class ActiveCall(
    val isCalling: Boolean
)
