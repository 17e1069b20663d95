/*
 * Models an API call's state: success with a response, failure with a UiText message, or loading.
 */
package com.torronia.utils.api.event

import com.torronia.utils.UiText

sealed class ApiResponseEvent<out T> {

    class Success<out T>(val response: T) : ApiResponseEvent<T>()

    class Failure(
        val errorMessage: UiText
    ) : ApiResponseEvent<Nothing>()

    object Loading : ApiResponseEvent<Nothing>()
}
