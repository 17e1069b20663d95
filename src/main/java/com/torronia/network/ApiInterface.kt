/*
 * Declares the app's HTTP endpoints as a Retrofit service: contacts, workspaces and numbers, call
 * and voicemail logs, blocking, messages, auth, SIP and socket credentials, and FCM device
 * registration. All but makeMessageSeen return their payload inside MasterResponse, wrapped in
 * Retrofit's Response so the status code and error body stay readable. List calls page with
 * pageNumber and pageSize. Their search twins reuse the same path with an added search term and
 * default to page 1 of 50. Nullable number filters are left out of the query when null.
 */
package com.torronia.network

import com.torronia.network.websocket.WebSocketTicketResponse
import com.torronia.services.dto.AccessTokenRequest
import com.torronia.services.dto.CallServiceTokenResponse
import com.torronia.services.dto.RefreshTokenResponse
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.fcm.dto.FcmRegisterRequest
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.dto.CountryIdentificationResponse
import com.torronia.ui.dashboard.dto.InitAuthResponse
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.dto.NumberRequest
import com.torronia.ui.dashboard.dto.Pagination
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.ui.dashboard.dto.SubscriptionInfo
import com.torronia.ui.dashboard.dto.WorkspaceResponse
import com.torronia.ui.dashboard.dto.block.BlockContactListItemResponseBody
import com.torronia.ui.dashboard.dto.block.BlockContactRequestBody
import com.torronia.ui.dashboard.dto.block.BlockContactResponseBody
import com.torronia.ui.dashboard.dto.block.UnblockContactRequestBody
import com.torronia.ui.dashboard.dto.block.UnblockContactResponseBody
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.contacts.model.AddEditContactRequest
import com.torronia.ui.dashboard.fragments.contacts.model.BulkContactUploadRequest
import com.torronia.ui.dashboard.fragments.contacts.model.CallHistoryResponse
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationLogRequestBody
import com.torronia.ui.dashboard.fragments.contacts.model.communication.CommunicationLogResponse
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import com.torronia.ui.login.dto.LoginRequest
import com.torronia.ui.login.dto.LoginResponse

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation from these annotations. Each suspend call resumes with a
 * Response even for non-2xx statuses, so callers check isSuccessful before reading body, while
 * connection failures are thrown as IOExceptions. Paths have no leading slash, so they resolve
 * relative to the base URL's path.
 */
interface ApiInterface {

    /**
     * Fetch all contacts
     */
    @GET("contacts/")
    suspend fun getContacts(
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<ContactResponse>>>

    /**
     * Search contacts
     */
    @GET("contacts/")
    suspend fun searchContact(
        @Query("search") search: String,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): Response<MasterResponse<ArrayList<ContactResponse>>>

    /**
     * get contact details
     */
    @GET("contacts/{thread_number}/")
    suspend fun getContact(
        @Path("thread_number") threadNumber: String
    ): Response<MasterResponse<ContactResponse>>

    /**
     * get a contacts communication details
     */
    @POST("communication/logs/")
    suspend fun communicationLog(
        @Body communicationLogRequestBody: CommunicationLogRequestBody
    ): Response<MasterResponse<CommunicationLogResponse>>

    /**
     * Fetch all contacts as a paginated list
     */
    @GET("contact/list/")
    suspend fun getAllContacts(): Response<MasterResponse<Pagination<ArrayList<ContactResponse>>>>

    /**
     *  Workspace APIs
     */
    @GET("workspaces/")
    suspend fun getWorkspaces(): Response<MasterResponse<WorkspaceResponse>>

    /**
     *  Select number
     */
    @POST("numbers/select/")
    suspend fun selectNumber(
        @Body numberRequest: NumberRequest
    ): Response<MasterResponse<Any>>

    /**
     *  Number details
     */
    @POST("numbers/country/")
    suspend fun identifyCountry(
        @Body numberRequest: NumberRequest
    ): Response<MasterResponse<CountryIdentificationResponse>>

    /**
     *  Get subscription details
     */
    @GET("subscription/info/")
    suspend fun getSubscriptionInfo(): Response<MasterResponse<List<SubscriptionInfo>>>

    /**
     * Bulk contact upload
     */
    @POST("contacts/bulk-insert/")
    suspend fun addBulkContact(
        @Body contactList: BulkContactUploadRequest
    ): Response<MasterResponse<Any>>

    /**
     * add contact for user
     */
    @POST("contacts/")
    suspend fun addContact(
        @Body addContactRequest: AddEditContactRequest
    ): Response<MasterResponse<ContactResponse>>

    /**
     * edit contact for user
     */
    @PUT("contacts/{contact_id}/")
    suspend fun editContact(
        @Path("contact_id") contactId: String,
        @Body editContactRequest: AddEditContactRequest
    ): Response<MasterResponse<ContactResponse>>

    /**
     * Fetch call logs
     */
    @GET("communication/voice/call-logs/")
    suspend fun getCallLog(
        @Query("numbers") selectedNumberId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<CallLogResponse>>>

    /**
     * Fetch voicemail
     */
    @GET("communication/voicemails/")
    suspend fun getVoicemailLog(
        @Query("numbers") selectedNumberId: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<VoicemailLogResponse>>>

    /**
     * Search call logs
     */
    @GET("communication/voice/call-logs/")
    suspend fun searchCallLog(
        @Query("numbers") selectedNumberId: String?,
        @Query("search") search: String,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): Response<MasterResponse<ArrayList<CallLogResponse>>>

    /**
     * Search voicemail
     */
    @GET("communication/voicemails/")
    suspend fun searchVoicemailLog(
        @Query("numbers") selectedNumberId: String?,
        @Query("search") search: String,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): Response<MasterResponse<ArrayList<VoicemailLogResponse>>>

    /**
     * Fetch call history
     */
    @GET("communication/voice/call-logs/dialer/")
    suspend fun getCallHistory(
        @Query("number") selectedNumber: String?,
        @Query("threadNumber") threadNumber: String,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<CallHistoryResponse>>>

    /**
     * Block & Unblock contact
     */

    @POST("communication/block/")
    suspend fun blockContact(
        @Body blockContactRequestBody: BlockContactRequestBody
    ): Response<MasterResponse<BlockContactResponseBody>>

    @HTTP(method = "DELETE", path = "communication/unblock/", hasBody = true)
    suspend fun unblockContact(
        @Body unblockContactRequestBody: UnblockContactRequestBody
    ): Response<MasterResponse<ArrayList<UnblockContactResponseBody>>>

    /**
     * The selectedNumber argument goes out as the search query parameter, not as a number filter.
     * When it is null Retrofit omits it, so the request asks for the unfiltered blocked list, page
     * 1 of 50 by default.
     */
    @GET("communication/blocked-list/")
    suspend fun getBlocklist(
        @Query("search") selectedNumber: String?,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): Response<MasterResponse<ArrayList<BlockContactListItemResponseBody>>>

    /**
     * Both values fill path segments and are percent-encoded, so a character such as '/' in a
     * phone number stays inside one segment. Retrofit rejects a null path value with
     * IllegalArgumentException when the request is built, so selectedNumberId must be non-null
     * here even though its type allows null.
     */
    @GET("communication/check/{acquired_number_id}/has-blocked/{phone_number}/")
    suspend fun getBlockedDetail(
        @Path("acquired_number_id") selectedNumberId: String?,
        @Path("phone_number") phoneNumber: String,
    ): Response<MasterResponse<UnblockContactResponseBody>>

    /**
     * Fetch message Lists
     */
    @GET("communication/messages/dial/")
    suspend fun getMessageList(
        @Query("number") selectedNumber: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<MessageResponse>>>

    /**
     * Fetch conversation
     */
    @GET("communication/messages/thread/")
    suspend fun getConversation(
        @Query("threadNumber") threadNumber: String,
        @Query("number") selectedNumber: String?,
        @Query("pageNumber") pageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Response<MasterResponse<ArrayList<MessageResponse>>>

    /**
     * Search message
     */
    @GET("communication/messages/dial/")
    suspend fun searchMessage(
        @Query("number") selectedNumber: String?,
        @Query("search") search: String,
        @Query("pageNumber") pageNumber: Int = 1,
        @Query("pageSize") pageSize: Int = 50
    ): Response<MasterResponse<ArrayList<MessageResponse>>>

    /**
     * Text-only send, with the fields posted as an application/x-www-form-urlencoded body. The two
     * overloads below post to the same path as multipart when a file is attached, and Kotlin picks
     * the overload from the argument types (String versus RequestBody).
     */
    @FormUrlEncoded
    @POST("communication/messages/")
    suspend fun sendMessage(
        @Field("fromNumber") fromNumber: String,
        @Field("toNumber") toNumber: String,
        @Field("text") text: String
    ): Response<MasterResponse<MessageResponse>>

    @Multipart
    @POST("communication/messages/")
    suspend fun sendMessage(
        @Part("fromNumber") fromNumber: RequestBody,
        @Part("toNumber") toNumber: RequestBody,
        @Part("text") text: RequestBody,
        @Part files: MultipartBody.Part
    ): Response<MasterResponse<MessageResponse>>

    /**
     * Attachment-only variant, identical to the one above but without a text part, so a file can
     * be sent with no caption.
     */
    @Multipart
    @POST("communication/messages/")
    suspend fun sendMessage(
        @Part("fromNumber") fromNumber: RequestBody,
        @Part("toNumber") toNumber: RequestBody,
        @Part files: MultipartBody.Part
    ): Response<MasterResponse<MessageResponse>>

    /**
     * Get auth init object
     */
    @GET("auth/init/")
    suspend fun getAuthInit(): Response<MasterResponse<InitAuthResponse>>

    /**
     *  Login/signup
     */
    @POST("auth/obtain-device-code/")
    suspend fun getAccessToken(
        @Body loginRequest: LoginRequest?
    ): Response<MasterResponse<LoginResponse>>

    /**
     * Refresh Access Token
     */
    @POST("auth/token/refresh/")
    suspend fun getAccessTokenFromRefresh(
        @Body accessTokenRequest: AccessTokenRequest
    ): Response<MasterResponse<RefreshTokenResponse>>

    /**
     * Logout
     */
    @POST("auth/logout/")
    suspend fun logout(
        @Body accessTokenRequest: AccessTokenRequest
    ): Response<MasterResponse<Any>>

    /**
     * The query string is part of the fixed relative URL, so every request carries
     * device_type=android. The body reuses AccessTokenRequest, as the token refresh and logout
     * calls do.
     */
    @POST("refresh/sip_profile/?device_type=android")
    suspend fun getTelnyxSip(
        @Body accessTokenRequest: AccessTokenRequest
    ): Response<MasterResponse<CallServiceTokenResponse>>

    /**
     * GET counterpart that reads the current SIP profile with no body and returns the same
     * CallServiceTokenResponse payload as the POST refresh above.
     */
    @GET("sip_profile/")
    suspend fun getTelnyxSipUser(): Response<MasterResponse<CallServiceTokenResponse>>

    /**
     * Returns the same ProfileResponse payload type as getUserProfile but from a different
     * endpoint. Callers can judge the result by the Response status as well as the payload.
     */
    @GET("user/isauthenticated/")
    suspend fun isLoggedIn(): Response<MasterResponse<ProfileResponse>>

    /**
     * Profile fetch with no parameters, sharing its payload type with isLoggedIn.
     */
    @GET("user/profile/")
    suspend fun getUserProfile(): Response<MasterResponse<ProfileResponse>>

    /**
     * Takes no parameters and returns a WebSocketTicketResponse inside the usual envelope.
     */
    @GET("websocket/ticket/")
    suspend fun getSocketTicket(): Response<MasterResponse<WebSocketTicketResponse>>

    /**
     * Posts a VoipTokenRequest body, serialized by the Retrofit converter, and returns a
     * VoipTokenResponse inside the envelope.
     */
    @POST("communication/voice/mobile-credentials/")
    suspend fun getServiceAccessToken(
        @Body voipTokenRequest: VoipTokenRequest,
    ): Response<MasterResponse<VoipTokenResponse>>

    /**
     * The only call here whose body is not declared as MasterResponse. The reply is deserialized
     * to Any, so callers get the status code and a loosely typed body rather than a typed payload.
     */
    @PATCH("communication/messages/seen/")
    suspend fun makeMessageSeen(
        @Body messageSeenRequest: MessageSeenRequest
    ): Response<Any>

    /**
     * FCM
     */
    @POST("devices/fcm/")
    suspend fun registerFcm(
        @Body fcmRegisterRequest: FcmRegisterRequest
    ): Response<MasterResponse<Any>>

    /**
     * workspaceId is a required non-null query value, unlike the nullable number filters above, so
     * every request carries it. The result is a NumberListResponse inside the envelope.
     */
    @GET("numbers/")
    suspend fun getNumberList(
        @Query("workspaceId") workspaceId: String
    ): Response<MasterResponse<NumberListResponse>>
}
