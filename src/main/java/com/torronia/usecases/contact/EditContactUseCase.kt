/*
 * Submits changes to an existing contact and reduces the repository reply to a Resource of the
 * updated ContactResponse. Failures are resolved in order: repository Error, unsuccessful HTTP
 * reply, missing body, then a body status other than 200.
 */
package com.torronia.usecases.contact

import com.torronia.R
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class EditContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {

    /**
     * contactId and the request go to the repository as given.
     */
    suspend operator fun invoke(
        contactId: String,
        editContactRequest: AddEditContactRequest
    ): Resource<ContactResponse> {
        // The repository's own error message is kept if present, and only a null message is
        // replaced by the try-again string.
        return when (val editContactResponse =
            contactRepository.editContact(contactId, editContactRequest)) {

            is Resource.Error -> Resource.Error(
                editContactResponse.message ?: UiText.StringResource(
                    R.string.try_again_later
                )
            )

            is Resource.Success -> {
                // When the HTTP reply is unsuccessful or absent, ApiUtils.handleApiError builds
                // the result from its error body.
                if (editContactResponse.data?.isSuccessful == true) {
                    val response = editContactResponse.data.body()

                    if (response != null) {
                        val responseData = response.data

                        // A body status of 404 yields an Error holding the body's msg, even though
                        // the HTTP call itself succeeded.
                        if (response.status == 200) {

                            Resource.Success(responseData)

                        } else {

                            Resource.Error(
                                UiText.DynamicString(
                                    response.msg
                                )
                            )

                        }

                    } else {

                        // With an empty body, the outer message is reused, otherwise the generic
                        // string.
                        Resource.Error(
                            editContactResponse.message ?: UiText.StringResource(
                                R.string.try_again_later
                            )
                        )

                    }
                } else
                    ApiUtils.handleApiError(editContactResponse.data?.errorBody())
            }
        }
    }
}
