/*
 * Result wrapper in which Success carries only data and Error only a UiText message, leaving the
 * other null.
 */
package com.torronia.utils.api

import com.torronia.utils.UiText

sealed class Resource<T>(
    val data: T? = null,
    val message: UiText? = null
) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(message: UiText) : Resource<T>(message = message)
}
