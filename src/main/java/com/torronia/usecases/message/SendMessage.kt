/*
 * Sends a message through MessageRepository and reduces the outcome to Resource<Boolean>, where
 * only an HTTP-successful response whose body status is exactly 200 becomes Success(true).
 */
package com.torronia.usecases.message

import com.torronia.R
import com.torronia.repository.MessageRepository
import com.torronia.ui.dashboard.fragments.message.dto.SendMessageRequest
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class SendMessage @Inject constructor(private val messageRepository: MessageRepository) {

    suspend operator fun invoke(requestBody: SendMessageRequest): Resource<Boolean> {
        return when(val result = messageRepository.sendMessage(requestBody)){
            is Resource.Success -> {
                val response = result.data
                // The returns inside these let blocks leave invoke itself, so each elvis branch
                // runs only when the response or body is null; a null response takes
                // handleApiError with no error body.
                response?.let {
                    if (response.isSuccessful){
                        val data = it.body()
                        // A null body returns the repository's message, or the try_again_later
                        // string when that is also null.
                        data?.let {
                            // Only 200 is accepted here, not 201; any other body status surfaces
                            // the body's msg text.
                            if (data.status == 200){
                                return Resource.Success(true)
                            }else{
                                return Resource.Error(UiText.DynamicString(data.msg))
                            }
                        }?: return Resource.Error(message = result.message?:UiText.StringResource(
                           R.string.try_again_later))
                    }else{
                        return ApiUtils.handleApiError(it.errorBody())
                    }
                }?: return ApiUtils.handleApiError(null)
            }
            is Resource.Error -> {
                // Repository errors keep their message, falling back to the try_again_later string
                // resource when it is null.
                Resource.Error(message = result.message?:UiText.StringResource(
                   R.string.try_again_later))
            }
        }
    }
}
