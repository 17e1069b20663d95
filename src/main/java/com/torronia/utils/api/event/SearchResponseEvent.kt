/*
 * Models a search's state with four cases: Initial, Loading, Success carrying a response, and
 * Failure carrying a UiText message.
 */
package com.torronia.utils.api.event

import com.torronia.utils.UiText

sealed class SearchResponseEvent<out T> {

    object Initial : SearchResponseEvent<Nothing>()

    object Loading : SearchResponseEvent<Nothing>()

    class Success<out T>(val response: T) : SearchResponseEvent<T>()

    class Failure(
        val errorMessage: UiText
    ) : SearchResponseEvent<Nothing>()
}
