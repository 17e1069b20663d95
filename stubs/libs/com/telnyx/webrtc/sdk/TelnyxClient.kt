// Stand-in for the Telnyx WebRTC SDK (com.telnyx.webrtc.sdk), which no registry here serves.
// Written from the app's call sites only. There is no socket: the client plays the messages a
// logged-in client receives, each posted on the main Looper so observers see them one by one and
// tests can advance them (STEP_MS apart; the far end answers ANSWER_DELAY_MS after an invite, and
// hangs up when a test calls farEndHangsUp).
package com.telnyx.webrtc.sdk

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.telnyx.webrtc.sdk.model.AudioDevice
import com.telnyx.webrtc.sdk.model.LogLevel
import com.telnyx.webrtc.sdk.model.PushMetaData
import com.telnyx.webrtc.sdk.model.SocketMethod
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.AnswerResponse
import com.telnyx.webrtc.sdk.verto.receive.InviteResponse
import com.telnyx.webrtc.sdk.verto.receive.ReceivedMessageBody
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

data class CredentialConfig(
    val sipUser: String,
    val sipPassword: String,
    val sipCallerIDName: String?,
    val sipCallerIDNumber: String?,
    val fcmToken: String?,
    val ringtone: Int?,
    val ringBackTone: Int?,
    val logLevel: LogLevel,
)

class TelnyxClient(private val context: Context) {

    private val handler = Handler(Looper.getMainLooper())
    private val calls = ConcurrentHashMap<UUID, Call>()
    private val response = MutableLiveData<SocketResponse<ReceivedMessageBody>>()

    val socketResponse: LiveData<SocketResponse<ReceivedMessageBody>> get() = response

    /** The latest call still active, or null. */
    var call: Call? = null
        private set

    /** The device last set with setAudioOutputDevice. */
    var audioOutputDevice: AudioDevice? = null
        private set

    /**
     * Logs in with the SIP credentials: LOADING, ESTABLISHED, then LOGIN, CLIENT_READY and
     * GATEWAY_STATE. Blank credentials end in ERROR instead. With push metadata (PushMetaData as
     * JSON) the pushed call then arrives as an INVITE.
     */
    fun connect(credentialConfig: CredentialConfig, txPushMetaData: String?) {
        val push = txPushMetaData?.let { Gson().fromJson(it, PushMetaData::class.java) as PushMetaData? }
        post(0) { response.value = SocketResponse(SocketStatus.LOADING) }
        if (credentialConfig.sipUser.isBlank() || credentialConfig.sipPassword.isBlank()) {
            post(STEP_MS) {
                response.value = SocketResponse(SocketStatus.ERROR, errorMessage = "Login failed: missing SIP credentials")
            }
            return
        }
        post(STEP_MS) { response.value = SocketResponse(SocketStatus.ESTABLISHED) }
        post(2 * STEP_MS) { receive(SocketMethod.LOGIN, null) }
        post(3 * STEP_MS) { receive(SocketMethod.CLIENT_READY, null) }
        post(4 * STEP_MS) { receive(SocketMethod.GATEWAY_STATE, null) }
        if (push != null) {
            post(5 * STEP_MS) {
                val incoming = addCall()
                receive(SocketMethod.INVITE, InviteResponse(incoming.callId, push.callerNumber.orEmpty()))
            }
        }
    }

    /** Starts an outgoing call: RINGING now, ANSWER from the far end ANSWER_DELAY_MS later. */
    fun newInvite(
        callerName: String,
        callerNumber: String,
        destinationNumber: String,
        clientState: String,
        customHeaders: Map<String, String>,
    ): Call {
        val outgoing = addCall()
        post(0) { receive(SocketMethod.RINGING, null) }
        post(ANSWER_DELAY_MS) {
            if (calls.containsKey(outgoing.callId)) {
                outgoing.isAnswered = true
                receive(SocketMethod.ANSWER, AnswerResponse(outgoing.callId))
            }
        }
        return outgoing
    }

    fun getActiveCalls(): Map<UUID, Call> = calls.toMap()

    /** As the SDK does, the earpiece and the loudspeaker are the platform's speakerphone off and on. */
    fun setAudioOutputDevice(audioDevice: AudioDevice) {
        audioOutputDevice = audioDevice
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        when (audioDevice) {
            AudioDevice.PHONE_EARPIECE -> audioManager.isSpeakerphoneOn = false
            AudioDevice.LOUDSPEAKER -> audioManager.isSpeakerphoneOn = true
            AudioDevice.BLUETOOTH -> {}
        }
    }

    /** The far end hangs up [callId] (a caller giving up, or the callee ending the call): it is gone and BYE arrives. */
    fun farEndHangsUp(callId: UUID) = end(callId)

    /** Drops the connection: pending messages are cancelled and active calls are gone. */
    fun onDisconnect() {
        handler.removeCallbacksAndMessages(null)
        calls.clear()
        call = null
    }

    internal fun callFor(callId: UUID): Call? = calls[callId]

    internal fun end(callId: UUID) {
        val ended = calls.remove(callId) ?: return
        if (call === ended) call = calls.values.firstOrNull()
        post(0) { receive(SocketMethod.BYE, null) }
    }

    private fun addCall(): Call {
        val created = Call(this, UUID.randomUUID())
        calls[created.callId] = created
        call = created
        return created
    }

    private fun receive(method: SocketMethod, result: Any?) {
        response.value = SocketResponse(SocketStatus.MESSAGERECEIVED, ReceivedMessageBody(method.methodName, result))
    }

    private fun post(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMs)
    }

    companion object {
        const val STEP_MS = 100L
        const val ANSWER_DELAY_MS = 1000L
    }
}

/** One call; the client's `call` also takes the call-control requests, each naming its call. */
class Call internal constructor(private val client: TelnyxClient, val callId: UUID) {

    private val muted = MutableLiveData(false)
    private val onHold = MutableLiveData(false)
    private val digits = mutableListOf<String>()

    /** True once the call is answered, by acceptCall or by the far end. */
    var isAnswered = false
        internal set

    /** DTMF digits sent on this call, in order. */
    val dtmfDigits: List<String> get() = synchronized(digits) { digits.toList() }

    fun acceptCall(callId: UUID, destinationNumber: String) {
        client.callFor(callId)?.isAnswered = true
    }

    fun endCall(callId: UUID) {
        client.end(callId)
    }

    fun dtmf(callId: UUID, tone: String) {
        client.callFor(callId)?.digits?.let { synchronized(it) { it.add(tone) } }
    }

    fun onMuteUnmutePressed() {
        muted.update(muted.value != true)
    }

    fun getIsMuteStatus(): LiveData<Boolean> = muted

    fun onHoldUnholdPressed(callId: UUID) {
        client.callFor(callId)?.onHold?.let { it.update(it.value != true) }
    }

    fun getIsOnHoldStatus(): LiveData<Boolean> = onHold

    /** Posted, as the SDK does: a read right after the toggle still gives the value before it. */
    private fun MutableLiveData<Boolean>.update(new: Boolean) = postValue(new)
}
