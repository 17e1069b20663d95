/*
 * Passes a phone number and country id straight to the repository's contact-list search and
 * returns its list as is, without suspending.
 */
package com.torronia.usecases.contact

import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Contact
import javax.inject.Inject

class SearchContactListUseCase @Inject constructor(
    private val contactRepository: ContactRepository
) {
    operator fun invoke(phoneNumber: String, countryId: String): List<Contact> {
        return contactRepository.searchContactList(phoneNumber, countryId)
    }
}
