package com.torronia.preferences

import com.torronia.services.fcm.dto.Contact

/**
 * Lookups by number return null when nothing matches; list search returns empty instead.
 */
interface ContactDao {
    suspend fun deleteContactData()

    fun insertContact(contact: Contact)

    fun getContact(phoneNumber: String): Contact?

    fun searchContactByPhoneNumber(phoneNumber :String, countryId :String): Contact?

    fun searchContactList(phoneNumber :String, countryId :String): List<Contact>
}
