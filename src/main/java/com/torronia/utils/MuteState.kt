/*
 * String values for the mute state, the same three values used for hold.
 */
package com.torronia.utils

object MuteState {
    const val ENABLED = "enabled"
    const val ACTIVE = "active"
    const val INACTIVE = "inactive"
}
