/*
 * String values for a call's hold state: enabled, active or inactive.
 */
package com.torronia.utils

object HoldState {
    const val ENABLED = "enabled"
    const val ACTIVE = "active"
    const val INACTIVE = "inactive"
}
