/*
 * Wraps a generic payload with a message, status code and untyped metadata.
 */
package com.torronia.network

data class Details<out T>(
        val data: T,
        val msg: String,
        val status: Int,
        val meta: Any
)
