/*
 * Callback that receives the new audio output, passed as a plain string.
 */
package com.torronia.services.interfaces

interface AudioStateListener {
    fun audioOutputChanged(audioOutput: String)
}
