// Stand-in for Twilio Voice (com.twilio.voice 6.6.0) under Robolectric. The library is served, but its calls need
// its native media engine and Twilio's servers, neither of which exists here. These shadows (registered in
// robolectric.properties) take the place of what the app calls: registration succeeds, an outgoing call rings and is
// answered, an accepted invite connects, and a push's data becomes a CallInvite or CancelledCallInvite the way
// Twilio's own payload says (twi_message_type "twilio.voice.call" / "twilio.voice.cancel", twi_from, twi_to,
// twi_call_sid). The invites are the library's own Parcelable classes. Call progress reaches the listener on the main
// Looper, RING_MS / ANSWER_MS of real time later, so AppRule.waitUntil sees it.
package com.torronia.stub.robolectric

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.ConnectOptions
import com.twilio.voice.MessageListener
import com.twilio.voice.RegistrationListener
import com.twilio.voice.Voice
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

@Implements(Voice::class)
class ShadowVoice {
    companion object {
        @JvmStatic @Implementation
        fun register(accessToken: String, channel: Voice.RegistrationChannel, registrationToken: String, listener: RegistrationListener) {
            ShadowCall.post { listener.onRegistered(accessToken, registrationToken) }
        }

        @JvmStatic @Implementation
        fun connect(context: Context, options: ConnectOptions, listener: Call.Listener): Call =
            ShadowCall.start(listener, options.params["From"], options.params["To"], ringing = true)

        /** A Twilio push becomes an invite or a cancelled invite; anything else is not Twilio's and gives false. */
        @JvmStatic @Implementation
        fun handleMessage(context: Context, data: Map<String, String>, listener: MessageListener): Boolean {
            if (data["twi_call_sid"] == null) return false
            when (data["twi_message_type"]) {
                "twilio.voice.call" -> listener.onCallInvite(ReflectionHelpers.callStaticMethod(CallInvite::class.java, "create", ReflectionHelpers.ClassParameter(Map::class.java, data)))
                "twilio.voice.cancel" -> listener.onCancelledCallInvite(ReflectionHelpers.callStaticMethod(CancelledCallInvite::class.java, "create", ReflectionHelpers.ClassParameter(Map::class.java, data)), null)
                else -> return false
            }
            return true
        }
    }
}

@Implements(CallInvite::class)
class ShadowCallInvite {
    @RealObject private lateinit var invite: CallInvite
    @Volatile var rejected = false

    @Implementation
    fun accept(context: Context, listener: Call.Listener): Call = ShadowCall.start(listener, invite.from, invite.to, ringing = false)

    @Implementation
    fun reject(context: Context) {
        rejected = true
    }
}

@Implements(Call::class)
class ShadowCall {
    @RealObject private lateinit var call: Call
    lateinit var listener: Call.Listener
    var from: String? = null
    var to: String? = null
    @Volatile var disconnected = false
    private var held = false
    private var muted = false
    /** Every digit sent on the call, in order. */
    val digits = StringBuilder()

    @Implementation fun hold(hold: Boolean) { held = hold }
    @Implementation fun isOnHold() = held
    @Implementation fun mute(mute: Boolean) { muted = mute }
    @Implementation fun isMuted() = muted
    @Implementation fun sendDigits(digits: String) { this.digits.append(digits) }

    @Implementation
    fun disconnect() {
        if (disconnected) return
        disconnected = true
        post { listener.onDisconnected(call, null) }
    }

    companion object {
        const val RING_MS = 300L
        const val ANSWER_MS = 600L
        private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "twilio-stand-in").apply { isDaemon = true } }
        private val pending = ArrayList<Future<*>>()
        /** The calls of this run, oldest first; Shadow.extract<ShadowCall>(call) shows what was done on one. */
        val calls = ArrayList<Call>()

        internal fun post(action: () -> Unit) = Handler(Looper.getMainLooper()).post(action)

        internal fun start(listener: Call.Listener, from: String?, to: String?, ringing: Boolean): Call {
            val call = Shadow.newInstanceOf(Call::class.java)
            val shadow = Shadow.extract<ShadowCall>(call)
            shadow.listener = listener; shadow.from = from; shadow.to = to
            synchronized(calls) { calls += call }
            if (ringing) later(RING_MS) { if (!shadow.disconnected) listener.onRinging(call) }
            later(ANSWER_MS) { if (!shadow.disconnected) listener.onConnected(call) }
            return call
        }

        private fun later(ms: Long, action: () -> Unit) = synchronized(pending) {
            pending += timer.schedule({ post(action) }, ms, TimeUnit.MILLISECONDS)
        }

        /** Drops the calls of a test and their progress still to come; AppRule runs it after each test. */
        fun reset() {
            synchronized(pending) { pending.forEach { it.cancel(false) }; pending.clear() }
            synchronized(calls) { calls.clear() }
        }
    }
}
