package com.torronia.ui.calling.data

import androidx.lifecycle.Observer
import com.telnyx.webrtc.sdk.model.SocketStatus
import com.telnyx.webrtc.sdk.verto.receive.SocketResponse

/**
 * Extend this class in order to handle result properly based on the current status of the
 * socket response.
 */
abstract class SocketObserver<T> : Observer<SocketResponse<out T>> {
    override fun onChanged(response: SocketResponse<out T>) {
        // Any other status is ignored; errorMessage and data may arrive null.
        when (response.status) {
            SocketStatus.ESTABLISHED -> onConnectionEstablished()
            SocketStatus.ERROR -> onError(response.errorMessage)
            SocketStatus.MESSAGERECEIVED -> onMessageReceived(response.data)
            SocketStatus.LOADING -> onLoading()
            else -> {}
        }
    }

    abstract fun onConnectionEstablished()

    abstract fun onError(message: String?)

    abstract fun onLoading()

    /**
     * Called with the payload of a MESSAGERECEIVED response, possibly null.
     */
    abstract fun onMessageReceived(data: T?)
}
