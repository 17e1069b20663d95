/*
 * Sends a new contact to the repository and unwraps the reply into a Resource of the created
 * ContactResponse. The checks are layered as in the edit use case. Here, though, both the
 * repository-error case and the empty-body case pass the outer message through
 * ApiUtils.getErrorMessage instead of choosing a fallback locally.
 */
package com.torronia.usecases.contact

import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.UiText
import com.torronia.utils.api.ApiUtils
import com.torronia.utils.api.Resource
import javax.inject.Inject

class AddContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {

    suspend operator fun invoke(addContactRequest: AddEditContactRequest):
            Resource<ContactResponse> {
        return when (val addContactResponse = contactRepository.addContact(addContactRequest)) {

            is Resource.Error -> Resource.Error(ApiUtils.getErrorMessage(addContactResponse.message))

            is Resource.Success -> {
                // An unsuccessful or null HTTP reply is handed to ApiUtils.handleApiError with its
                // error body.
                if (addContactResponse.data?.isSuccessful == true) {

                    val response = addContactResponse.data.body()

                    if (response != null) {
                        val responseData = response.data

                        // Only a body status of exactly 200 counts as success, and any other value
                        // returns the server's msg.
                        if (response.status == 200) {
                            Resource.Success(responseData)

                        } else Resource.Error(
                            UiText.DynamicString(
                                response.msg
                            )
                        )

                    } else {

                        Resource.Error(ApiUtils.getErrorMessage(addContactResponse.message))

                    }
                } else
                    ApiUtils.handleApiError(addContactResponse.data?.errorBody())
            }
        }
    }
}
