// Stand-in for the Telnyx WebRTC SDK (com.telnyx.webrtc.sdk.model), which no registry here serves.
// Written from the app's call sites only.
package com.telnyx.webrtc.sdk.model

import com.google.gson.annotations.SerializedName

enum class AudioDevice { PHONE_EARPIECE, LOUDSPEAKER, BLUETOOTH }

enum class LogLevel { ALL }

enum class SocketStatus { LOADING, ESTABLISHED, MESSAGERECEIVED, ERROR }

enum class SocketMethod(val methodName: String) {
    LOGIN("login"),
    CLIENT_READY("client_ready"),
    GATEWAY_STATE("gateway_state"),
    INVITE("invite"),
    RINGING("ringing"),
    ANSWER("answer"),
    MODIFY("modify"),
    MEDIA("media"),
    INFO("info"),
    BYE("bye"),
}

/** Call metadata carried by a push (Telnyx's JSON names); parsed from and written back to JSON with Gson. */
data class PushMetaData(@SerializedName("caller_number") val callerNumber: String? = null)
