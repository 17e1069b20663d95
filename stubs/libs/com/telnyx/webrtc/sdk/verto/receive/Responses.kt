// Stand-in for the Telnyx WebRTC SDK (com.telnyx.webrtc.sdk.verto.receive), which no registry here
// serves. Written from the app's call sites only.
package com.telnyx.webrtc.sdk.verto.receive

import com.telnyx.webrtc.sdk.model.SocketStatus
import java.util.UUID

data class SocketResponse<T>(
    val status: SocketStatus,
    val data: T? = null,
    val errorMessage: String? = null,
)

/** One socket message: its method name (a SocketMethod.methodName) and its payload, if any. */
data class ReceivedMessageBody(val method: String, val result: Any?)

data class InviteResponse(val callId: UUID, val callerIdNumber: String)

data class AnswerResponse(val callId: UUID)
