/*
 * Contract for registering a call service, named by a string, with an Android Context.
 */
package com.torronia.services.interfaces

import android.content.Context

interface ICallService {
    fun registerCallService(callService: String, context: Context)
}
