/*
 * Returns the repository's Flow of paged ContactResponse data unchanged, so all loading and page
 * handling lives in the repository.
 */
package com.torronia.usecases.contact

import androidx.paging.PagingData
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetContactList @Inject constructor(private val contactRepository: ContactRepository) {

    operator fun invoke(): Flow<PagingData<ContactResponse>> {

        return contactRepository.getContacts()
    }
}
