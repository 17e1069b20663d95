/*
 * Reacts to a broadcast by wiping the local database and the login preferences on the IO
 * dispatcher. Back on the main thread, it then sends an explicit broadcast to
 * LogoutBroadcastReceiver, which tears down the UI and opens the login screen.
 */
package com.torronia.network

import android.content.Context
import android.content.Intent
import androidx.datastore.preferences.core.edit
import com.torronia.di.Db
import com.torronia.preferences.LoginPreference
import com.torronia.ui.login.usecase.AccessTokenFromRefreshToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Broadcast Receiver that logs the user out of the device.
 */
@AndroidEntryPoint
class ReAuthBroadcastReceiver : Hilt_ReAuthBroadcastReceiver() {

    val TAG = "REAUTH"

    @Inject
    lateinit var accessTokenFromRefreshToken: AccessTokenFromRefreshToken

    @Inject
    lateinit var db: Db

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        logoutFromDevice(context)
    }

    /**
     * Clearing tables and re-routing to login screen.
     */
    private fun logoutFromDevice(context: Context?) {
        // The scope is not tied to the receiver, so this work continues after onReceive returns,
        // and nothing here cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            db.clearAllTables()
            context?.let { with(LoginPreference) { it.dataStore } }?.edit {
                it.clear()
            }
            // Switches to Main so the logout broadcast goes out only after both clears have
            // finished.
            withContext(Dispatchers.Main) {
                val logoutIntent = Intent(context, LogoutBroadcastReceiver::class.java)
                context?.sendBroadcast(logoutIntent)
            }
        }
    }
}
