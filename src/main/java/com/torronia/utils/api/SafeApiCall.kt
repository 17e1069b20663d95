/*
 * Runs a suspending request on the IO dispatcher and returns its result as Resource.Success, or
 * turns any thrown Exception into Resource.Error. Exceptions are mapped by type to user-facing
 * UiText, and HTTP exceptions are further split by status code.
 */
package com.torronia.utils.api

import com.torronia.R
import com.torronia.utils.UiText
import java.io.EOFException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

abstract class SafeApiCall {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                // Whatever apiCall returns is wrapped here, including a Retrofit Response with a
                // non-2xx code, because only thrown exceptions reach the catch.
                Resource.Success(apiCall.invoke())
            } catch (throwable: Exception) {
                when (throwable) {
                    is HttpException -> {
                        // Handle different HTTP error codes
                        when (throwable.code()) {
                            // For 400, 401 and 403 the text is the HTTP status message taken from
                            // the error response.
                            400 -> Resource.Error(UiText.DynamicString(throwable.response()!!.message())) // Bad Request
                            401 -> Resource.Error(UiText.DynamicString(throwable.response()!!.message())) // Unauthorized
                            403 -> Resource.Error(UiText.DynamicString(throwable.response()!!.message())) // Forbidden
                            404 -> Resource.Error(UiText.StringResource(R.string.unable_to_find_service)) // Not Found
                            in 500..599 -> Resource.Error(UiText.StringResource(R.string.try_again_later)) // Server Error
                            else -> Resource.Error(UiText.StringResource(R.string.unknown_error)) // Other HTTP issues
                        }
                    }
                    is ConnectException -> {
                        Resource.Error(UiText.StringResource(R.string.unable_to_find_service)) // Connection issues
                    }
                    is SocketTimeoutException, is TimeoutException -> {
                        Resource.Error(UiText.StringResource(R.string.try_again)) // Network timeouts
                    }

                    is EOFException, is NullPointerException -> {
                        // A NullPointerException thrown by apiCall gets the same retry-later text
                        // as a 5xx.
                        Resource.Error(UiText.StringResource(R.string.try_again_later))
                    }

                    is UnknownHostException, is IOException -> {
                        // ConnectException, SocketTimeoutException and EOFException are all
                        // IOException subclasses. Since they are matched above, this branch only
                        // gets the remaining IO failures.
                        Resource.Error(UiText.StringResource(R.string.check_connectivity))
                    }

                    else -> {
                        // Any other Exception, such as a JSON parse failure, gets the generic
                        // retry message.
                        Resource.Error(UiText.StringResource(R.string.try_again))
                    }
                }
            }
        }
    }
}
