/*
 * Forwards a phone number and country id to the repository's single-contact search; a null from
 * the repository comes back as null, unwrapped.
 */
package com.torronia.usecases.contact

import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Contact
import javax.inject.Inject

class SearchContactUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {
    operator fun invoke(phoneNumber: String, countryId: String): Contact? {
        return contactRepository.searchContactByPhoneNumber(phoneNumber, countryId)
    }
}
