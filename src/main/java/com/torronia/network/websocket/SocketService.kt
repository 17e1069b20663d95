/*
 * Keeps a websocket open from a sticky lifecycle service. On start it fetches a ticket through
 * WebSocketTokenUseCase, opens the socket and sends the ticket as the first frame. Text frames
 * other than the connection acknowledgement are parsed with Gson, and incoming_message payloads
 * are reposted to FcmBody.messageBody as a push DTO. GlobalListener.isSocketRequested blocks
 * repeat requests: it is set after a fetch is launched and cleared when the fetch errors or the
 * socket closes or fails. On failure the old socket is closed and a new ticket is fetched.
 */
package com.torronia.network.websocket

import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.coroutineScope
import com.torronia.network.websocket.responses.MessageResponse
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.services.GlobalListener
import com.torronia.services.fcm.FcmBody
import com.torronia.utils.api.Resource
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

@AndroidEntryPoint
class SocketService : Hilt_SocketService() {

    /**
     * Hilt field-injects this during super.onCreate, so it is set before any start command reaches
     * getSocketTicket.
     */
    @Inject
    lateinit var socketTokenUseCase: WebSocketTokenUseCase


    /**
     * Holds the socket from the latest connect; each connect replaces it, and it is closed on
     * destroy and before reconnecting.
     */
    private var webSocket: WebSocket? = null
    val TAG = "SocketService"

    override fun onBind(intent: Intent): IBinder? {
        return super.onBind(intent)
    }

    override fun onCreate() {
        super.onCreate()

    }

    override fun onDestroy() {
        super.onDestroy()

        // 1000 is the websocket normal-closure status code.
        webSocket?.close(1000,"Normal closure")
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // The shared flag stops repeated start commands from requesting extra tickets while one is
        // pending or a socket is live.
        if(!GlobalListener.isSocketRequested) {
            getSocketTicket()
            GlobalListener.isSocketRequested = true
        }

        Log.i(TAG, "onStartCommand: called here")

        return START_STICKY
    }

    private fun getSocketTicket() {
        // The fetch runs in the service lifecycle scope, so it is cancelled if the service is
        // destroyed first.
        lifecycle.coroutineScope.launch {
            val response = socketTokenUseCase.invoke()
            when(response) {
                is Resource.Success -> {
                    connect(response.data!!.ticket)

                }
                is Resource.Error -> {
                    // Clearing the flag lets the next onStartCommand retry the fetch.
                    GlobalListener.isSocketRequested = false

                }
            }
        }
    }


    private fun connect(ticket: String) {
        Log.i(TAG, "connect: ")
        // The URL comes from a system property with a fallback; the ticket is not put in the URL.
        val request = Request.Builder()
            .url(System.getProperty("torronia.socket_url") ?: "wss://socket.example")
            .build()

        webSocket = OkHttpClient().newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                super.onOpen(webSocket, response)
                Log.i(TAG, "onOpen: ")
                // The first frame sent after opening authenticates the socket
                webSocket.send(ticket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                super.onMessage(webSocket, text)
                Log.i(TAG, "onMessage: $text")

                // The acknowledgement frame is plain text, not JSON, so it must be skipped before
                // Gson parsing.
                if(text != "Connection successful") {
                    val socketResponse = Gson().fromJson(text, SocketResponse::class.java)
                    Log.i(TAG, "onMessage: details = $socketResponse")

                    if(socketResponse.domain == "incoming_message") {
                        // Gson leaves data as a generic map, so it is turned back into a JSON tree
                        // and parsed as MessageResponse.
                        val sms = Gson().fromJson(Gson().toJsonTree(socketResponse.data), MessageResponse::class.java)
                        Log.i(TAG, "onMessage: sms = $sms")
                        // The inbox and the open thread reload on this, as on a message push
                        FcmBody.messageBody.postValue(MessagePushNotificationDto(sms.toNumber, "", sms.id, sms.messageText, "Message", sms.fromNumber, ""))
                    }
                }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                super.onClosed(webSocket, code, reason)
                // This only clears the flag; a new connection waits for the next start command.
                GlobalListener.isSocketRequested = false
                Log.i(TAG, "onClosed: ")
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                super.onFailure(webSocket, t, response)
                Log.i(TAG, "onFailure:  $webSocket t = $t response = $response")
                // reconnectSocket fetches a ticket directly, so the retry does not wait for a
                // start command.
                GlobalListener.isSocketRequested = false
                reconnectSocket()
            }
        })
    }

    private fun reconnectSocket() {
        Log.i(TAG, "reconnectSocket: ")
        // The failed socket is closed first; the new connect then replaces webSocket.
        webSocket?.close(1000, "Normal closure")
        getSocketTicket()
    }
}
