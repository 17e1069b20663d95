package com.torronia.preferences

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torronia.room.entities.Contact

/**
 * Lookups by number return null when nothing matches; list search returns empty instead.
 */
@Dao
interface ContactDao {
    @Query("DELETE FROM Contact")
    suspend fun deleteContactData()

    /**
     * A contact whose id is already stored replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertContact(contact: Contact)

    @Query("SELECT * FROM Contact WHERE number = :phoneNumber LIMIT 1")
    fun getContact(phoneNumber: String): Contact?

    @Query("SELECT * FROM Contact WHERE number = :phoneNumber AND countryId = :countryId LIMIT 1")
    fun searchContactByPhoneNumber(phoneNumber :String, countryId :String): Contact?

    /**
     * Contacts of the given country whose number contains phoneNumber.
     */
    @Query("SELECT * FROM Contact WHERE number LIKE '%' || :phoneNumber || '%' AND countryId = :countryId")
    fun searchContactList(phoneNumber :String, countryId :String): List<Contact>
}
