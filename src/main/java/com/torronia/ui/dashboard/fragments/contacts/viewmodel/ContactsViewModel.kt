/*
 * Keeps the number chosen on the contacts screen and sends a list of contact requests to the
 * repository as one bulk upload on the IO dispatcher.
 */
package com.torronia.ui.dashboard.fragments.contacts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torronia.repository.ContactRepository
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.BulkContactUploadRequest
import com.torronia.usecases.communication.GetCommunicationId
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ContactsViewModel @Inject constructor(
    private val getCommunicationId: GetCommunicationId,
    val contactRepository: ContactRepository
) : ViewModel() {

    /**
     * Written only through setSelectedNumber in this class.
     */
    private val _selectedNumber = MutableStateFlow("")

    fun setSelectedNumber(selectedNumber: String) {
        _selectedNumber.value = selectedNumber
    }

    /**
     * Wraps the whole list in one BulkContactUploadRequest; the repository call's outcome is not
     * exposed, so callers get no completion or error signal from this method.
     */
    fun uplaodContacts(contacts: List<AddEditContactRequest>) {
        viewModelScope.launch(Dispatchers.IO) {
            val bulkContactUploadRequest = BulkContactUploadRequest(
                contacts
            )
            contactRepository.addBulkContact(bulkContactUploadRequest)
        }
    }
}
