/*
 * Runs four server searches (contacts, call logs, voicemail logs and messages), each forwarding
 * its arguments to ApiInterface inside safeApiCall from the SafeApiCall base, so every method
 * returns the Resource that safeApiCall builds around the HTTP response.
 */
package com.torronia.ui.dashboard.fragments.search.repository

import com.torronia.network.ApiInterface
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject

class SearchRepository @Inject constructor(private val apiInterface: ApiInterface) : SafeApiCall() {

     suspend fun searchContact(search: String) =
        safeApiCall { apiInterface.searchContact(search) }

    /**
     * The order is swapped on the way out: the API receives the number id first and then the
     * query.
     */
    suspend fun searchCallLog(search: String, selectedNumberId: String) =
        safeApiCall { apiInterface.searchCallLog(selectedNumberId, search) }

    suspend fun searchVoicemailLog(search: String, selectedNumberId: String) =
        safeApiCall { apiInterface.searchVoicemailLog(selectedNumberId, search) }

    suspend fun searchMessage(phoneNumber: String, search: String) =
        safeApiCall { apiInterface.searchMessage(phoneNumber, search) }

}
