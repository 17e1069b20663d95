/*
 * Holds the dashboard's screen state and runs its network work. Each public fetch method launches
 * a coroutine that calls a use case or repository, then publishes the outcome into a StateFlow or
 * LiveData that the screens observe. Construction starts two long-lived tasks: an account-status
 * collector, and a server-sent-events stream whose events are parsed and passed to GlobalListener.
 * The paging methods read selectedNumberData, so a number should be chosen before they run, and
 * each restart cancels its previous collector. connectTelnyx fetches a VoIP token, pairs it with
 * the device's FCM token and registers it with both the Twilio Voice and telnyx clients.
 */
package com.torronia.ui.dashboard.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn

import com.torronia.R
import com.torronia.preferences.CountryDefaultPreference
import com.torronia.preferences.LoginPreference
import com.torronia.repository.CountryRepository
import com.torronia.room.entities.Country
import com.torronia.services.GlobalListener
import com.torronia.services.dto.VoipTokenRequest
import com.torronia.services.dto.VoipTokenResponse
import com.torronia.services.fcm.dto.FcmRegisterRequest
import com.torronia.ui.calling.data.CallDetails
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.dto.InitAuthResponse
import com.torronia.ui.dashboard.dto.MessageResponse
import com.torronia.ui.dashboard.dto.Number
import com.torronia.ui.dashboard.dto.NumberListResponse
import com.torronia.ui.dashboard.dto.NumberListResponseItem
import com.torronia.ui.dashboard.dto.NumberRequest
import com.torronia.ui.dashboard.dto.OnEvent
import com.torronia.ui.dashboard.dto.ProfileResponse
import com.torronia.ui.dashboard.dto.WorkspaceResponse
import com.torronia.ui.dashboard.fragments.call.model.VoicemailLogResponse
import com.torronia.ui.dashboard.fragments.contacts.model.ContactResponse
import com.torronia.ui.dashboard.fragments.message.dto.MessageSeenRequest
import com.torronia.ui.dashboard.repository.DashboardRepository
import com.torronia.usecases.account.GetAccountStatus
import com.torronia.usecases.call.GetCallLogUseCase
import com.torronia.usecases.contact.GetAllContactUseCase
import com.torronia.usecases.contact.GetContactList
import com.torronia.usecases.message.GetMessagesUseCase
import com.torronia.usecases.number.GetNumberListUseCase
import com.torronia.usecases.user.GetInitAuth
import com.torronia.usecases.user.GetUserProfile
import com.torronia.usecases.voicemail.GetVoicemailUseCase
import com.torronia.usecases.workspace.GetWorkspaceUseCase
import com.torronia.utils.StateEvent
import com.torronia.utils.UiText
import com.torronia.utils.api.Resource
import com.torronia.utils.api.event.ApiResponseEvent
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.twilio.voice.RegistrationException
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice

import java.util.Objects

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources

class DashboardViewModel @Inject constructor(
    private val dashboardRepository: DashboardRepository,
    private val countryRepository: CountryRepository,
    private val getCallLogUseCase: GetCallLogUseCase,
    private val getVoicemailUseCase: GetVoicemailUseCase,
    private val getMessagesUseCase: GetMessagesUseCase,
    private val loginPreference: LoginPreference,
    private val countryDefaultPreference: CountryDefaultPreference,
    private val getUserProfileUseCase: GetUserProfile,
    private val getContactList : GetContactList,
    private val getAccountStatus: GetAccountStatus,
    private val getInitAuth: GetInitAuth,
    private val getWorkspaceUseCase: GetWorkspaceUseCase,
    private val getNumberListUseCase: GetNumberListUseCase,
    private val getAllContactUseCase: GetAllContactUseCase,
    private val okHttpClient: OkHttpClient,
    private val baseUrl: String,
    private val countryList: List<Country>,
    application: Application
) : AndroidViewModel(application) {

    /**
     * Written with postValue because fetchUserProfile runs on the IO dispatcher; it stays empty
     * when the profile request fails.
     */
    val userProfile = MutableLiveData<ProfileResponse>()
    /**
     * Set by the screens, not here. The paging methods read its number, so while it is unset they
     * query with an empty string.
     */
    val selectedNumberData = MutableLiveData<NumberListResponseItem>()

    /**
     * Starts as Loading and keeps that value until fetchInitAuth gets a Success or Error; other
     * Resource states leave it unchanged.
     */
    private val _initAuth: MutableStateFlow<ApiResponseEvent<InitAuthResponse>> =
        MutableStateFlow(ApiResponseEvent.Loading)
    val initAuth: StateFlow<ApiResponseEvent<InitAuthResponse>> get() = _initAuth.asStateFlow()

    // null until auth/init answers, so the screens that check it ignore message taps until then
    private val _isFreePlan = MutableStateFlow<Boolean?>(null)
    val isFreePlan: StateFlow<Boolean?> get() = _isFreePlan.asStateFlow()

    /**
     * Starts as Loading; getNumberList replaces it only on Success or Error.
     */
    private val _numberList: MutableStateFlow<ApiResponseEvent<NumberListResponse>> =
        MutableStateFlow(ApiResponseEvent.Loading)
    val numberList: StateFlow<ApiResponseEvent<NumberListResponse>> get() = _numberList.asStateFlow()

    /**
     * Starts as Loading; getWorkspaces replaces it only on Success or Error.
     */
    private val _workspaceData: MutableStateFlow<ApiResponseEvent<WorkspaceResponse>> =
        MutableStateFlow(ApiResponseEvent.Loading)
    val workspaceData: StateFlow<ApiResponseEvent<WorkspaceResponse>> get() = _workspaceData.asStateFlow()

    /**
     * Each paging flow starts empty and is then replaced by every page snapshot its pagination job
     * collects.
     */
    private val _callLog = MutableStateFlow<PagingData<CallLogResponse>>(PagingData.empty())
    val callLog: StateFlow<PagingData<CallLogResponse>> get() = _callLog.asStateFlow()
    private val _voicemail =
        MutableStateFlow<PagingData<VoicemailLogResponse>>(PagingData.empty())
    val voicemail: StateFlow<PagingData<VoicemailLogResponse>> get() = _voicemail.asStateFlow()

    private val _message = MutableStateFlow<PagingData<MessageResponse>>(PagingData.empty())
    val message: StateFlow<PagingData<MessageResponse>> get() = _message.asStateFlow()

    /**
     * Publicly mutable, unlike the other flows; getContactPagination writes to it.
     */
    val contact = MutableStateFlow<PagingData<ContactResponse>>(PagingData.empty())


    /**
     * Carries the same outcome as numberList and is set first, so its observers see each result
     * just before numberList updates.
     */
    private val _selectedNumberStateFlow = MutableStateFlow<StateEvent>(StateEvent.Initial)
    val selectedNumberStateFlow get() = _selectedNumberStateFlow.asStateFlow()

    /**
     * Starts true, then follows every value the account-status flow emits.
     */
    private val _statusState = MutableStateFlow(true)
    val statusState: StateFlow<Boolean> get() = _statusState.asStateFlow()



    /**
     * Runs before the properties declared below are initialised, so it may only use what comes
     * before it; getStatus touches only _statusState, which is already set.
     */
    init {
        getStatus()
    }

    /**
     * One listener is shared by every stream that openEventSource creates, so reconnects keep the
     * same handling.
     */
    private val eventSourceListener: EventSourceListener = object : EventSourceListener() {
        override fun onOpen(eventSource: EventSource, response: Response) {
            super.onOpen(eventSource, response)

            Log.i(TAG, "onOpen: ")
        }

        override fun onClosed(eventSource: EventSource) {
            super.onClosed(eventSource)

            Log.i(TAG, "onClosed: ")
            // The backend ends the stream after each batch; reconnect from the last event seen
            openEventSource()
        }

        // The id is recorded before parsing, so a reconnect resumes after this event even if its
        // payload fails to parse. The payload is decoded with Gson into OnEvent, and only its
        // event_type is passed on.
        override fun onEvent(eventSource: EventSource, id: String?, type: String?, data: String) {
            super.onEvent(eventSource, id, type, data)
            Log.i(TAG, "onEvent: $data")
            if (id != null) lastEventId = id
            try {
                val onEvent = Gson().fromJson(data, OnEvent::class.java)
                GlobalListener.setSSEEvent(onEvent.event_type)
            } catch (e: Exception) {
                Log.i(TAG, e.localizedMessage ?: "")
            }
        }

        // Only logs. Unlike onClosed, it opens no new stream, and lastEventId keeps its value.
        override fun onFailure(
            eventSource: EventSource,
            t: Throwable?,
            response: Response?
        ) {
            super.onFailure(eventSource, t, response)
            Log.i(TAG, "onFailure: ${t?.localizedMessage}")
        }
    }

    /**
     * Sent as Last-Event-ID on the next connect; it is null on the first connect, so no header is
     * added then.
     */
    private var lastEventId: String? = null
    /**
     * Replaced on each reconnect; only the latest source is cancelled in onCleared.
     */
    private var eventSource: EventSource? = null

    /**
     * One job per paging stream. Each pagination method cancels its previous job before starting a
     * new one, so at most one collector writes to each flow.
     */
    private var messageJob: Job? = null
    private var callLogJob: Job? = null
    private var voicemailJob: Job? = null
    private var contactJob: Job? = null

    /**
     * Must stay below eventSourceListener and lastEventId. Kotlin runs initialisers in declaration
     * order, and openEventSource reads both, so moving this block up would pass an uninitialised
     * listener.
     */
    init {
        openEventSource()
    }

    /**
     * Builds a GET request to baseUrl plus "events/". For example, after an event with id "42",
     * the reconnect carries Last-Event-ID: 42. The factory wraps the shared OkHttpClient, and the
     * stream starts as soon as it is created.
     */
    private fun openEventSource() {
        val request = Request.Builder().url(baseUrl + "events/")
            .apply { lastEventId?.let { header("Last-Event-ID", it) } }.build()
        eventSource = EventSources.createFactory(okHttpClient).newEventSource(request, eventSourceListener)
    }

    /**
     * Cancels the current stream when the ViewModel is cleared; jobs in viewModelScope are
     * cancelled by the framework at the same point.
     */
    override fun onCleared() {
        super.onCleared()
        eventSource?.cancel()
    }

    /**
     * The repository result is neither read nor published.
     */
    fun registerFcm(fcmRegisterRequest: FcmRegisterRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            dashboardRepository.registerFcm(fcmRegisterRequest)
        }
    }

    fun getNumberList(workspaceId: String) {
        viewModelScope.launch {
            when (val response = getNumberListUseCase.invoke(workspaceId)) {
                is Resource.Success -> {
                    // Each item flagged isSelected has its country pair matched against
                    // countryList: alphaCode at index 0, name at index 1. For example, a pair
                    // ["FR", "France"] saves the entry with alphaCode "FR" and name "France" as
                    // the default country. Matches are saved in turn, so the last one saved
                    // remains.
                    response.data!!.forEach {
                        if (it.isSelected) {
                            val country = it.number.country
                            countryList.forEach { knownCountry ->
                                if (knownCountry.alphaCode == country?.get(0) && knownCountry.name == country?.get(1)) {
                                    countryDefaultPreference.saveDefaultCountry(knownCountry)
                                }
                            }
                        }
                    }
                    _selectedNumberStateFlow.value = StateEvent.Success(response.data)
                    _numberList.value = ApiResponseEvent.Success(response.data!!)
                }

                is Resource.Error -> {
                    // Both flows get the same message, falling back to the try-again text when the
                    // error carries none.
                    _selectedNumberStateFlow.value = StateEvent.Failure(
                        response.message
                            ?: UiText.StringResource(R.string.try_again_later)
                    )
                    _numberList.value = ApiResponseEvent.Failure(
                        response.message
                            ?: UiText.StringResource(R.string.try_again_later)
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * Sets GlobalListener.userId, then isFreePlan, then initAuth, so a collector of initAuth sees
     * userId already set.
     */
    fun fetchInitAuth() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getInitAuth.invoke()) {
                is Resource.Success -> {
                    GlobalListener.userId = response.data?.id!!
                    _isFreePlan.value = response.data.isTrial
                    _initAuth.value = ApiResponseEvent.Success(response.data)
                }

                is Resource.Error -> {
                    // A failure counts as not being on a free plan, which lifts the null gate on
                    // message taps.
                    _isFreePlan.value = false
                    _initAuth.value = ApiResponseEvent.Failure(
                        response.message
                            ?: UiText.StringResource(R.string.try_again_later)
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * Runs in the caller's lifecycleScope, so the work stops with that owner rather than with this
     * ViewModel. The token request passes the number twice, with "android" as the platform.
     */
    fun connectTelnyx(lifecycleOwner: LifecycleOwner, number: Number) {
        lifecycleOwner.lifecycleScope.launch {
            val response =
                dashboardRepository.getServiceAccessToken(VoipTokenRequest("android", number.number, number.number))
            if (response.isSuccessful) {
                val token = response.body()?.data
                Log.i(TAG, "getNumberList: sip received = ${token != null}")
                // The FCM callback is asynchronous; the code after it, including saveSip at the
                // end, runs without waiting for it.
                FirebaseMessaging.getInstance().token.addOnCompleteListener {
                    if (it.isSuccessful) {
                        val fcm = Objects.requireNonNull(it.result)
                        token?.fcm = "$fcm"
                        Log.i(TAG, "getNumberList: sip ith fcm = ${token?.fcm != null}")
                        // Registration and the telnyx connect each have their own try, so a
                        // failure in one does not skip the other.
                        token?.let { sip ->
                            try {
                                // Registers with Twilio Voice using the access token over the FCM
                                // channel; the outcome only reaches the log, through
                                // registrationListener.
                                Voice.register(
                                    sip.accessToken,
                                    Voice.RegistrationChannel.FCM,
                                    fcm ?: "",
                                    registrationListener()
                                )
                            } catch (e: NullPointerException) {
                                e.printStackTrace()
                            }
                        }
                        token?.let { sip ->
                            try {
                                // Blank call details are set before connecting. The connect call
                                // builds its credentials from the token's username and password
                                // plus the FCM token.
                                val callDetails = CallDetails(null, null, "", "", null, "")
                                GlobalListener.telnyx.setCallDetails(callDetails)
                                GlobalListener.telnyx.connect(
                                    "",
                                    getApplication<Application>().applicationContext,
                                    lifecycleOwner,
                                    VoipTokenResponse("", sip.password, "telnyx", sip.username, "$fcm", "")
                                )
                            } catch (e: Exception) {
                                Log.e(TAG, "connectTelnyx: $e")
                            }
                        }
                    }
                }

                // Saved whenever the token request succeeds with data, regardless of what FCM or
                // either registration does.
                if (token != null) {
                    loginPreference.saveSip(token)
                }
            }
        }

    }

    /**
     * Same Success and Error handling as getNumberList, without the country step.
     */
    fun getWorkspaces() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getWorkspaceUseCase.invoke()) {
                is Resource.Success -> {
                    _workspaceData.value = ApiResponseEvent.Success(response.data!!)
                }

                is Resource.Error -> {
                    _workspaceData.value = ApiResponseEvent.Failure(
                        response.message
                            ?: UiText.StringResource(R.string.try_again_later)
                    )
                }

                else -> {

                }
            }
        }
    }

    /**
     * Reloads the message pages only when the seen request reports success.
     */
    fun makeMessageSeen(messageSeenRequest: MessageSeenRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            if (dashboardRepository.makeMessageSeen(messageSeenRequest).data?.isSuccessful == true)
                getMessagePagination()
        }
    }

    /**
     * Maps each fetched country to a Country whose isSelected is true only when its id equals the
     * saved default's id, then stores the whole list. The default is read with first() once for
     * each country.
     */
    fun getCountryList() {
        Log.e(TAG, "getCountryList: ", )
        viewModelScope.launch(Dispatchers.IO) {
            countryRepository.getCountryList().map {
                Country(
                    alphaCode = it.alphaCode,
                    dialingCode = it.dialingCode,
                    flagUrl = it.flagUrl,
                    id = it.id,
                    name = it.name,
                    isSelected = (countryDefaultPreference.getDefaultCountry().first()
                        .id == it.id)
                )
            }.also {
                countryRepository.insertCountryListToDatabase(it)
            }
        }
    }

    /**
     * The result is not read here; whatever the use case stores is the only effect.
     */
    fun getAllContacts(){
        viewModelScope.launch(Dispatchers.IO) {
            getAllContactUseCase.invoke()
        }
    }

    /**
     * Errors and other states are ignored, so userProfile keeps its last value.
     */
    fun fetchUserProfile() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = getUserProfileUseCase.invoke()) {
                is Resource.Success -> {
                    userProfile.postValue(response.data)
                }

                is Resource.Error -> {

                }

                else -> {

                }
            }
        }
    }

    /**
     * Messages are keyed by the selected number's text, while call logs and voicemail use its id.
     * cachedIn(this) ties the page cache to this job, so cancelling the job on the next call also
     * drops the old cache.
     */
    fun getMessagePagination() {
        messageJob?.cancel()
        messageJob = viewModelScope.launch(Dispatchers.IO) {
            getMessagesUseCase.invoke(selectedNumberData.value?.number?.number ?: "")
                .distinctUntilChanged()
                .cachedIn(this).collect {
                    _message.value = it
                }
        }
    }

    /**
     * Same restart pattern as getMessagePagination, but keyed by the selected number's id; an
     * empty string is sent when nothing is selected.
     */
    fun getCallLogPagination() {
        callLogJob?.cancel()
        callLogJob = viewModelScope.launch(Dispatchers.IO) {
            getCallLogUseCase.invoke(selectedNumberData.value?.number?.id ?: "")
                .distinctUntilChanged()
                .cachedIn(this).collect {
                    _callLog.value = it
                }
        }
    }

    /**
     * Same restart pattern, keyed by the selected number's id.
     */
    fun getVoicemailPagination() {
        voicemailJob?.cancel()
        voicemailJob = viewModelScope.launch(Dispatchers.IO) {
            getVoicemailUseCase.invoke(selectedNumberData.value?.number?.id ?: "")
                .distinctUntilChanged()
                .cachedIn(this).collect {
                    _voicemail.value = it
                }
        }
    }

    /**
     * Not tied to the selected number; the contact use case takes no argument.
     */
    fun getContactPagination() {
        contactJob?.cancel()
        contactJob = viewModelScope.launch(Dispatchers.IO) {
            getContactList.invoke()
                .distinctUntilChanged()
                .cachedIn(this).collect {
                    contact.value = it
                }
        }
    }

    /**
     * Returns a new listener on each call; both callbacks only log.
     */
    internal fun registrationListener(): RegistrationListener {
        return object : RegistrationListener {
            override fun onRegistered(accessToken: String, fcmToken: String) {
                Log.d(TAG, "onRegistered: successful")
            }

            override fun onError(
                error: RegistrationException,
                accessToken: String,
                fcmToken: String
            ) {
                Log.i(TAG, "onError: registration failed ${error.localizedMessage}")
            }
        }
    }

    /**
     * Only sends the request; it does not update selectedNumberData or any flow.
     */
    fun selectNumber(phoneNumber: String) {
        viewModelScope.launch(Dispatchers.IO) {
            dashboardRepository.selectNumber(NumberRequest(phoneNumber))

        }
    }

    /**
     * Collects the status flow for the ViewModel's whole life; it is started from the first init
     * block.
     */
    private fun getStatus() {
        viewModelScope.launch {
            getAccountStatus.invoke().collect {
                _statusState.value = it
            }
        }
    }

    companion object {
        private const val TAG = "DashboardViewModel"
    }

}
