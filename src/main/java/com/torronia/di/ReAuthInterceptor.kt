/*
 * Checks each response from the shared client. On HTTP 401 it sends an explicit broadcast to
 * ReAuthBroadcastReceiver and returns the response unchanged.
 */
package com.torronia.di

import android.content.Context
import android.content.Intent
import com.torronia.network.ReAuthBroadcastReceiver
import okhttp3.Interceptor
import okhttp3.Response

class ReAuthInterceptor(
    private val appContext: Context,
    private val db: Db,
) : Interceptor {

    val TAG = "refresh-token"

    override fun intercept(chain: Interceptor.Chain): Response {
        val response: Response = chain.proceed(chain.request())

        // Each 401 sends its own broadcast, so parallel requests that fail together send several
        // broadcasts.
        if (response.code == 401) {
            val intent = Intent(appContext, ReAuthBroadcastReceiver::class.java)
            appContext.sendBroadcast(intent)
        }

        return response
    }
}
