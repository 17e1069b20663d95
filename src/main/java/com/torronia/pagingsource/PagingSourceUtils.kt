package com.torronia.pagingsource

import androidx.paging.PagingSource

import com.torronia.network.MasterResponse

import retrofit2.Response

/**
 * Maps a Retrofit [Response] wrapping a [MasterResponse] list to a [PagingSource.LoadResult].
 *
 * Calls [onSuccess] with the body's data when the response is successful and the body
 * status is 200; otherwise returns a [PagingSource.LoadResult.Error]. Exceptions thrown
 * while handling the response are returned as an error as well.
 *
 * @param T Type of items inside the [MasterResponse.data] list.
 * @param R Type of items in the resulting [PagingSource.LoadResult.Page] (may differ from T).
 *
 * @param response The raw Retrofit [Response] from the API call.
 * @param onSuccess Transformer that maps [List<T>] to [PagingSource.LoadResult].
 */
fun <T, R : Any> handlePagingApiResponse(
    response: Response<MasterResponse<ArrayList<T>>>,
    onSuccess: (List<T>) -> PagingSource.LoadResult<Int, R>
): PagingSource.LoadResult<Int, R> {
    // Exceptions from handling, including those from onSuccess, come back as LoadResult.Error. The
    // network call runs before this function, so its exceptions are not caught here.
    return try {
        if (response.isSuccessful) {
            val body = response.body()
            // HTTP success is not enough on its own. The body's own status must also be 200.
            if (body != null && body.status == 200) {
                onSuccess(body.data)
            } else {
                // Missing body or a non-200 status in the body
                PagingSource.LoadResult.Error(
                    Throwable(body?.msg ?: "Unknown error")
                )
            }
        } else {
            // Unsuccessful HTTP response
            PagingSource.LoadResult.Error(Throwable("Data not found"))
        }
    } catch (e: Exception) {
        PagingSource.LoadResult.Error(e)
    }
}
