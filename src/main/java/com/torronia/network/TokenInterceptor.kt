package com.torronia.network

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts the current session (access) token on every request as a Bearer Authorization header.
 * Requests go out without the header until a token is set.
 */
object TokenInterceptor : Interceptor {

    // The setter is renamed on the JVM so that it does not clash with setSessionToken below.
    @set:JvmName("updateSessionToken")
    var sessionToken: String? = null

    fun setSessionToken(token: String) {
        sessionToken = token
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = sessionToken
        val request = if (token.isNullOrEmpty()) chain.request()
        else chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        return chain.proceed(request)
    }
}
