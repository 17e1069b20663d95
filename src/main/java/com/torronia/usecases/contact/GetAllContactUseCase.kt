/*
 * Refreshes the local contact table from the repository's getAllContacts callback, which supplies
 * both the DAO and the fetched response. Null and Error responses are dropped without any result.
 * Only a successful HTTP reply whose body status is 200 triggers the rewrite. That rewrite runs in
 * a new coroutine scope, so invoke neither waits for it nor sees its failures.
 */
package com.torronia.usecases.contact

import com.torronia.repository.ContactRepository
import com.torronia.room.entities.Contact
import com.torronia.utils.api.Resource
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GetAllContactUseCase @Inject constructor(private val contactRepository: ContactRepository) {

    suspend operator fun invoke() {
        contactRepository.getAllContacts { contactDao, contactResponse ->

            when (contactResponse) {

                // A null response leaves the stored contacts untouched, as does an Error below.
                null -> {}

                is Resource.Error -> {
                }

                is Resource.Success -> {

                    if (contactResponse.data?.isSuccessful == true) {

                        val response = contactResponse.data.body()

                        if (response != null) {
                            val responseData = response.data.data

                            if (response.status == 200) {

                                // Replace the locally cached contacts with the fetched list
                                CoroutineScope(Dispatchers.Default).launch {

                                    // This delete call completes before the IO block begins
                                    // inserting the fetched entries.
                                    contactDao.deleteContactData()

                                    withContext(Dispatchers.IO) {

                                        responseData.forEach { data ->

                                            try {
                                                // Each entry is mapped on its own. A null field or
                                                // an empty country list throws here, which skips
                                                // only that contact while the loop goes on. With
                                                // three entries where the second has no country, the
                                                // first and third are stored.
                                                val contact = Contact(
                                                    data.id,
                                                    data.contactNumber.phoneNumber,
                                                    data.fullName,
                                                    data.contactNumber.country[0]
                                                )

                                                contactDao.insertContact(contact)

                                            } catch (e: NullPointerException) {
                                                e.printStackTrace()
                                            } catch (e: IndexOutOfBoundsException) {
                                                e.printStackTrace()
                                            }

                                        }
                                    }


                                }

                            }

                        }
                    }
                }

            }
        }
    }
}
