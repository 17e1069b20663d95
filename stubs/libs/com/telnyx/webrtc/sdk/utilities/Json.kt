// Stand-in for the Telnyx WebRTC SDK (com.telnyx.webrtc.sdk.utilities), which no registry here
// serves. Written from the app's call sites only.
package com.telnyx.webrtc.sdk.utilities

import com.google.gson.Gson
import com.telnyx.webrtc.sdk.model.PushMetaData

fun Map<String, String>.toJsonString(): String = Gson().toJson(this)

fun PushMetaData.toJsonString(): String = Gson().toJson(this)
