/*
 * Looks up a contact by thread number and flattens the repository's layered result into one
 * Resource. A repository Success must pass three checks: the HTTP response is successful, its body
 * is non-null, and the body's status field is 200. Each failed check becomes an Error carrying the
 * server message, the repository message or a generic retry text. An unsuccessful HTTP response
 * goes to ApiUtils.handleApiError with its error body.
 */
package com.torronia.usecases.contact

import com.torronia.R
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetContactUseCase @Inject constructor(
    private val contactRepository: ContactRepository,
) {

    suspend operator fun invoke(threadNumber: String): Resource<ContactResponse> {
        return when (val response = contactRepository.getContactByNumber(threadNumber)) {
            is Resource.Success -> {
                // Comparing with true also treats a null response as unsuccessful, which sends
                // handleApiError a null error body.
                if (response.data?.isSuccessful == true) {
                    val data = response.data?.body()
                    if (data != null) {
                        val contactResponse = data.data
                        if (data.status == 200) {
                            Resource.Success(contactResponse)
                        } else {
                            Resource.Error(UiText.DynamicString(data.msg))
                        }
                    } else {
                        Resource.Error(
                            response.message ?: UiText.StringResource(R.string.try_again_later)
                        )
                    }
                } else {
                    ApiUtils.handleApiError(response.data?.errorBody())
                }
            }

            is Resource.Error -> Resource.Error(
                response.message ?: UiText.StringResource(R.string.try_again_later)
            )
        }
    }
}
