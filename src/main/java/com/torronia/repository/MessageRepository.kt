/*
 * Provides paged message lists and message sending over the injected ApiInterface. The two
 * Pager-based methods return Flows whose PagingSource is built anew by the factory whenever paging
 * needs one, loading one item per page without placeholders. sendMessage picks one of three
 * sendMessage overloads by what the request holds: plain strings when there is no file, multipart
 * parts with text when there is a file and non-empty text, and multipart parts without text
 * otherwise. The two private helpers build those parts.
 */
package com.torronia.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.pagingsource.ChatPagingSource
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.fragments.message.dto.SendMessageRequest
import com.torronia.ui.dashboard.fragments.message.pagingsource.MessagePagingSource
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class MessageRepository @Inject constructor(private val apiSerVice: ApiInterface) : SafeApiCall() {

    fun getMessages(selectedNumber: String): Flow<PagingData<MessageResponse>> {
        return Pager(
            config = PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = { MessagePagingSource(apiSerVice, selectedNumber) }
        ).flow
    }

    fun getConversation(
        selectedNumber: String,
        threadNumber: String
    ): Flow<PagingData<MessageResponse>> {
        return Pager(
            config = PagingConfig(pageSize = 1, enablePlaceholders = false),
            pagingSourceFactory = { ChatPagingSource(apiSerVice, selectedNumber, threadNumber) }
        ).flow
    }

    suspend fun sendMessage(request: SendMessageRequest): Resource<Response<MasterResponse<MessageResponse>>> {
        return safeApiCall {
            // With no file, the text goes as a plain string, and a null text is sent as an empty
            // string.
            if (request.files == null) {
                apiSerVice.sendMessage(request.sender, request.receiver, request.text ?: "")
            } else if (!request.text.isNullOrEmpty()) {
                apiSerVice.sendMessage(
                    convertStringToPart(request.sender),
                    convertStringToPart(request.receiver),
                    convertStringToPart(request.text),
                    convertFileToMultipart(request.files)
                )
            } else {
                apiSerVice.sendMessage(
                    convertStringToPart(request.sender),
                    convertStringToPart(request.receiver),
                    convertFileToMultipart(request.files)
                )
            }
        }
    }

    private fun convertStringToPart(value: String): RequestBody {
        return value.toRequestBody("text/plain".toMediaTypeOrNull())
    }

    private fun convertFileToMultipart(file: File): MultipartBody.Part {
        val requestFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        // The form field is named files and carries the file's own name as the upload filename.
        return MultipartBody.Part.createFormData("files", file.name, requestFile)
    }

}
