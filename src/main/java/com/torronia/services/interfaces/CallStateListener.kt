/*
 * Callback that receives a call state, passed as a plain string.
 */
package com.torronia.services.interfaces

interface CallStateListener {
    fun stateChanged(state: String)
}
