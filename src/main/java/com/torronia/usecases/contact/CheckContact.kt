/*
 * Answers synchronously whether the repository knows the given phone number, adding no logic of
 * its own.
 */
package com.torronia.usecases.contact

import com.torronia.repository.ContactRepository
import javax.inject.Inject

class CheckContact @Inject constructor(private val contactRepository: ContactRepository) {

    operator fun invoke(phoneNumber: String): Boolean {

        return contactRepository.checkContact(phoneNumber)
    }
}
