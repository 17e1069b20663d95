/*
 * Serves contact data from two sources. Local lookups go synchronously through ContactDao, while
 * remote reads and writes go through ApiInterface inside the inherited safeApiCall, which yields a
 * Resource. Paged lists are exposed as Flows from Pager, whose factory builds a new paging source
 * each time the Paging library asks for one. getAllContacts passes both the DAO and the fetched
 * result to a caller-supplied callback, so the caller decides what gets stored locally.
 */
package com.torronia.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.pagingsource.ContactHistoryPagingSource
import com.torronia.pagingsource.ContactPagingSource
import com.torronia.preferences.ContactDao
import com.torronia.room.entities.Contact
import com.torronia.ui.dashboard.dto.Pagination
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.BulkContactUploadRequest
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.utils.api.Resource
import com.torronia.utils.api.SafeApiCall
import retrofit2.Response
import javax.inject.Inject

class ContactRepository @Inject constructor(
    private val apiInterface: ApiInterface,
    private val contactDao: ContactDao
) : SafeApiCall() {

    fun searchContactList(phoneNumber: String, countryId: String): List<Contact> {
        return contactDao.searchContactList(phoneNumber, countryId)
    }

    fun searchContactByPhoneNumber(phoneNumber: String, countryId: String): Contact? {
        return contactDao.searchContactByPhoneNumber(phoneNumber, countryId)
    }

    /**
     * Runs the same lookup as getContact and reports only whether a row matched, so any stored
     * contact for the number counts, whatever its country.
     */
    fun checkContact(phoneNumber: String): Boolean {
        return contactDao.getContact(phoneNumber) != null
    }

    fun getContact(phoneNumber: String): Contact? {
        return contactDao.getContact(phoneNumber)
    }

    /**
     * The network call finishes first; the callback then runs inside this suspend call with the
     * DAO and the Resource, so any saving into the DAO happens in the caller's code.
     */
    suspend fun getAllContacts(callback: (ContactDao, Resource<Response<MasterResponse<Pagination<ArrayList<ContactResponse>>>>>?) -> Unit) {
        return callback.invoke(contactDao,safeApiCall { apiInterface.getAllContacts() })
    }

    /**
     * With a page size of 1 and placeholders off, the list holds only loaded items and no null
     * slots; each invalidation creates a new ContactPagingSource.
     */
    fun getContacts() = Pager(
        config = PagingConfig(
            pageSize = 1,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { ContactPagingSource(apiInterface) }
    ).flow

    suspend fun getContactByNumber(threadNumber: String) =
        safeApiCall { apiInterface.getContact(threadNumber) }

    /**
     * Both numbers are fixed into every ContactHistoryPagingSource this Pager creates, so showing
     * history for another pair needs a new call here.
     */
    fun getCallHistory(selectedNumber: String, threadNumber: String) = Pager(
        config = PagingConfig(
            pageSize = 1,
            enablePlaceholders = false
        ),
        pagingSourceFactory = { ContactHistoryPagingSource(apiInterface, selectedNumber, threadNumber) }
    ).flow

    suspend fun addContact(addContactRequest: AddEditContactRequest) =
        safeApiCall { apiInterface.addContact(addContactRequest) }

    suspend fun addBulkContact(contactList: BulkContactUploadRequest) =
        safeApiCall { apiInterface.addBulkContact(contactList) }

    suspend fun editContact(
        contactId: String,
        editContactRequest: AddEditContactRequest
    ) = safeApiCall { apiInterface.editContact(contactId, editContactRequest) }
}
