package com.torronia.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.util.Log
import androidx.lifecycle.LiveData
import com.torronia.extensions.isInternetConnected

/**
 * Log tag for this file; private, so only visible here.
 */
private const val TAG = "NetworkConnection"

/**
 * Emits true while a network is available and false when it is lost. The callback is registered
 * only while the LiveData has active observers; each activation first emits the current state.
 */
class NetworkConnection(private val context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            postValue(true)
        }

        // The default-network callback reports a loss only when no other network takes over.
        override fun onLost(network: Network) {
            Log.i(TAG, "onLost: $network")
            postValue(false)
        }
    }

    override fun onActive() {
        super.onActive()
        value = context.isInternetConnected
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
