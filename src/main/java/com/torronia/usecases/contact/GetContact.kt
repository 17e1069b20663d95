/*
 * Looks up a stored contact by phone number and wraps it in a Resource.
 */
package com.torronia.usecases.contact

import com.torronia.R
import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Contact
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import javax.inject.Inject

class GetContact @Inject constructor(private val contactRepository: ContactRepository) {

    operator fun invoke(phoneNumber: String): Resource<Contact> {

        // A null from the repository becomes an Error with the generic try-again string instead of
        // a null result.
        return contactRepository.getContact(phoneNumber)?.let {
            Resource.Success(it)

        } ?: Resource.Error(
            UiText.StringResource(
                R.string.try_again_later
            )
        )
    }
}
