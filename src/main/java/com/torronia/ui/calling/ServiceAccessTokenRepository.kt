/*
 * Fetches calling-service access tokens and SIP credentials from the API, and looks up saved
 * contacts by phone number. Only the Twilio token request is wrapped in safeApiCall from the
 * SafeApiCall base. The two Telnyx requests return the raw Retrofit Response, so callers must
 * check its success flag and body themselves.
 */
package com.torronia.ui.calling

import com.torronia.network.ApiInterface
import com.torronia.network.MasterResponse
import com.torronia.preferences.ContactDao
import com.torronia.services.dto.AccessTokenRequest
import com.torronia.services.dto.CallServiceTokenResponse
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.room.entities.Contact
import com.torronia.utils.api.SafeApiCall
import javax.inject.Inject
import retrofit2.Response

class ServiceAccessTokenRepository @Inject constructor(private val apiService : ApiInterface,
                                                       private val contactDao: ContactDao) : SafeApiCall() {

    suspend fun getTwilioAccessToken(voipTokenRequest: VoipTokenRequest)
            = safeApiCall {
        apiService.getServiceAccessToken(voipTokenRequest)
    }

    /**
     * Sends the access token request to the API's getTelnyxSip endpoint, not to the request-less
     * getTelnyxSipUser endpoint used below.
     */
    suspend fun getTelnyxAccessToken(accessTokenRequest: AccessTokenRequest)
        : Response<MasterResponse<CallServiceTokenResponse>> {
            return apiService.getTelnyxSip(accessTokenRequest)
    }

    suspend fun getTelnyxSip(): Response<MasterResponse<CallServiceTokenResponse>> {
        return apiService.getTelnyxSipUser()
    }

    /**
     * The result is nullable, so callers must handle a number with no saved contact.
     */
    suspend fun getContactName(phoneNumber: String): Contact? {
        return contactDao.getContact(phoneNumber)
    }
}
