/*
 * Callback that receives the mute state, passed as a plain string.
 */
package com.torronia.services.interfaces

interface MuteStateListener {
    fun muteStateChanged(muteState: String)
}
