/*
 * Turns the repository's communication-log reply into a Resource holding only the returned id.
 * Checks run in order: repository Error, then HTTP success, then a present body, then the body's
 * own status field. Each failing step gives an Error from its own message source.
 */
package com.torronia.usecases.communication

import com.torronia.R
import com.torronia.repository.CommunicationLogRepository
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationLogRequestBody
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetCommunicationId @Inject constructor(private val communicationLogRepository: CommunicationLogRepository) {

    suspend operator fun invoke(communicationLogRequestBody: CommunicationLogRequestBody): Resource<String> {

        // A repository Error keeps its message, and only a null message becomes the generic
        // try-again string.
        return when (val communicationLogResponse =
            communicationLogRepository.getCommunicationLog(communicationLogRequestBody)) {

            is Resource.Error -> Resource.Error(
                communicationLogResponse.message ?: UiText.StringResource(
                    R.string.try_again_later
                )
            )

            is Resource.Success -> {
                if (communicationLogResponse.data?.isSuccessful == true) {
                    val response = communicationLogResponse.data.body()

                    if (response != null) {
                        val responseData = response.data

                        // HTTP success alone is not enough: a successful reply whose body reports,
                        // say, status 400 becomes an Error carrying the body's msg text.
                        if (response.status == 200) {
                            Resource.Success(responseData.id)

                        } else {
                            Resource.Error(
                                UiText.DynamicString(
                                    response.msg
                                )
                            )
                        }
                    } else {

                        // A successful reply with no body falls back to the outer Resource's
                        // message, then to the generic string.
                        Resource.Error(
                            communicationLogResponse.message ?: UiText.StringResource(
                                R.string.try_again_later
                            )
                        )
                    }
                } else
                    ApiUtils.handleApiError(communicationLogResponse.data?.errorBody())
            }
        }
    }
}
