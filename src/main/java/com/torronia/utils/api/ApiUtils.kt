/*
 * Turns a Resource-wrapped Retrofit response carrying a MasterResponse envelope into a Resource of
 * the caller's type. handleApiResponse checks the response's successful HTTP status, then that a
 * body exists, then the envelope status. Only envelope status 200 reaches onSuccess, and a failing
 * HTTP response's error body is parsed by handleApiError.
 */
package com.torronia.utils.api

import com.torronia.R
import com.torronia.network.MasterResponse
import com.torronia.utils.UiText
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

object ApiUtils {

    inline fun <T, R> handleApiResponse(
        response: Resource<Response<MasterResponse<T>>>,
        onSuccess: (T) -> Resource<R>
    ): Resource<R> {
        return when (response) {
            is Resource.Success -> {
                val body = response.data?.body()
                if (response.data?.isSuccessful == true) {
                    if (body != null) {
                        // A successful HTTP status is not enough: the envelope's own status must
                        // be 200. For example, HTTP 200 with status 401 becomes an Error showing
                        // body.msg.
                        if (body.status == 200) {
                            onSuccess(body.data)
                        } else {
                            Resource.Error(UiText.DynamicString(body.msg))
                        }
                    } else {
                        // A Success never carries a message, so this always falls back to the
                        // generic string resource.
                        Resource.Error(getErrorMessage(response.message))
                    }
                } else {
                    val errorBody = response.data?.errorBody()
                    handleApiError(errorBody)
                }
            }

            is Resource.Error -> {
                Resource.Error(getErrorMessage(response.message))
            }
        }
    }

    fun <T> handleApiError(response: ResponseBody?): Resource<T> {
        return try {
            // An empty or unparsable body ends in the catch, which returns the same fallback text.
            val error = Gson().fromJson(response?.charStream(), ErrorResponse::class.java)
            val detail = error.detail?.message ?: "Something went wrong"
            Resource.Error(UiText.DynamicString(detail))
        } catch (e: Exception) {
            Resource.Error(UiText.DynamicString("Something went wrong"))
        }
    }

    fun getErrorMessage(message: UiText?): UiText {
        return message ?: UiText.StringResource(R.string.something_went_wrong)
    }
}
