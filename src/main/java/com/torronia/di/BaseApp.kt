/*
 * Starts the Hilt-enabled application: it configures the Crisp chat client, then wraps the current
 * thread's crash handler so the calling notification is cleared before the earlier handler runs.
 */
package com.torronia.di

import com.torronia.extensions.stopCallingNotification
import dagger.hilt.android.HiltAndroidApp
import im.crisp.client.Crisp

@HiltAndroidApp
class BaseApp : Hilt_BaseApp() {

    val TAG = "BaseApp"

    override fun onCreate() {
        super.onCreate()

        Crisp.configure(this, "YOUR_CRISP_WEBSITE_ID")

        // On a crash in this thread, clear the calling notification from a fresh thread
        val previousHandler: Thread.UncaughtExceptionHandler? = Thread.currentThread().uncaughtExceptionHandler
        // Application.onCreate runs on the main thread, so only main-thread crashes pass through
        // this handler.
        Thread.currentThread().setUncaughtExceptionHandler { thread, throwable ->
            object : Thread() {
                // The join below blocks the crashing thread until this run ends, so the
                // notification is cleared before the earlier handler can end the process.
                override fun run() {
                    this@BaseApp.stopCallingNotification()
                }
            }.apply { start() }.join()
            // If no handler existed before, the crash goes no further than this point.
            previousHandler?.uncaughtException(thread, throwable)
        }
    }
}
