/*
 * Callback that receives the hold state, passed as a plain string.
 */
package com.torronia.services.interfaces

interface HoldStateListener {
    fun holdStateChanged(holdState: String)
}
