/*
 * Context extensions that post and cancel the app's call and message notifications, plus small
 * helpers for connectivity checks, toasts, stopping the socket service and HTML text. The two call
 * notifications use fixed ids, so each new post replaces the last one and the stop functions can
 * cancel by the same id. A message notification's id comes from the sender's number, so each
 * sender has one slot. Call state is shared through GlobalListener: showIncomingCallNotification
 * sets isNotification after it posts, and stopCallingNotification clears it. Both post paths read
 * NotificationSettingPreference on an IO coroutine, so the notification appears after the function
 * has returned.
 */
package com.torronia.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.torronia.R
import com.torronia.network.websocket.SocketService
import com.torronia.notification.IncomingCallDeleteReceiver
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.preferences.NotificationSettingPreference
import com.torronia.services.GlobalListener
import com.torronia.services.NotificationBroadcastReceiver
import com.torronia.services.SoundPlayerService
import com.torronia.ui.calling.activtiy.OutgoingCallActivity
import com.torronia.ui.calling.activtiy.ReceiveCallActivity
import com.torronia.ui.calling.data.FcmNewCall
import com.torronia.ui.dashboard.ChatBoxActivity
import com.torronia.ui.login.view.SplashActivity
import com.twilio.voice.CallInvite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Channel ids double as the user-visible channel names, because every NotificationChannel here is
 * created with name equal to id.
 */
const val INCOMING_MESSAGE_CHANNEL_ID = "incoming_message_channel_id"
const val INCOMING_CALL_CHANNEL_ID = "incoming_call_notification_id"
const val ONGOING_CALL_CHANNEL_ID = "ongoing_call_channel_id"
/**
 * The notify and cancel calls must share these ids; posting again under the same id replaces the
 * visible notification rather than adding another.
 */
const val INCOMING_CALL_NOTIFICATION_ID = 0
const val ONGOING_CALL_NOTIFICATION_ID = 2

/**
 * The status picks the tap target and the call flags. "outgoing" opens OutgoingCallActivity and
 * sets isOutgoing. "incoming" opens ReceiveCallActivity, marks the call active and clears
 * isOutgoing. Any other string uses an empty Intent and leaves GlobalListener untouched.
 */
fun Context.showCallOnGoingNotification(status: String) {

    var intent: Intent
    val outgoingActivity = OutgoingCallActivity::class.java
    val incomingActivity = ReceiveCallActivity::class.java
    val outgoingIntent = Intent(this, outgoingActivity)
    val incomingIntent = Intent(this, incomingActivity)
    val empty = Intent()
    when (status) {
        "outgoing" -> {
            intent = outgoingIntent
            GlobalListener.isOutgoing = true
        }
        "incoming" -> {
            intent = incomingIntent
            GlobalListener.setActiveCall(true)
            GlobalListener.isOutgoing = false
        }
        else -> {
            intent = empty
        }
    }

    // The fixed request code 12 with FLAG_CANCEL_CURRENT cancels any earlier pending intent for
    // the same target activity, so only the newest one stays valid.
    val pendingIntent = PendingIntent.getActivity(this, 12, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    val mBuilder = NotificationCompat.Builder(this, ONGOING_CALL_CHANNEL_ID)
        .setSmallIcon(com.torronia.R.drawable.torronia_icon)
        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
        .setContentTitle("On Going Call")
        .setContentText("Click here")
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setContentIntent(pendingIntent)
        .setOngoing(true)
        .setAutoCancel(false)
    // Priority only affects devices before Android 8; on newer ones the channel's IMPORTANCE_HIGH
    // set in buildChannel applies.
    mBuilder.priority = (NotificationCompat.PRIORITY_MAX)
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // On Android 8+ the channel must exist before notify. Calling this again is harmless, since an
    // existing channel keeps its importance and only its name and description are updated.
    notificationManager.buildChannel(ONGOING_CALL_CHANNEL_ID)
    val notification = mBuilder.build()
    notificationManager.notify(ONGOING_CALL_NOTIFICATION_ID, notification)
}

/**
 * Fills a custom layout with the sender name and message body. Tapping opens SplashActivity, or
 * ChatBoxActivity when the dashboard is open, and passes the DTO as "messageDetails" with action
 * "incomingMessage". Whether anything is posted is decided later, in the coroutine below.
 */
fun Context.showIncomingMessageNotification(
    messageLogResponse: MessagePushNotificationDto,
    name : String
) {
    val notificationSettingPreference = NotificationSettingPreference(this)
    Log.i("onSmsReceived", "showIncomingMessageNotification: called here ")
    val contentView =
        RemoteViews(this.packageName, com.torronia.R.layout.incoming_message_new)

            Log.i("onSmsReceived", "showIncomingMessageNotification: ${messageLogResponse.body}")
            contentView.setTextViewText(com.torronia.R.id.tvSender, name)
            contentView.setTextViewText(
                com.torronia.R.id.tvText,
                messageLogResponse.body,
            )
            contentView.setImageViewResource(com.torronia.R.id.ivLogo, R.drawable.torronia_logo)
            //Hiding the Torronia logo on Android 12 and above
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.CODENAME == "S"){
                contentView.setViewVisibility(R.id.ivLogo , View.GONE)
            }

            var intent = Intent(this, SplashActivity::class.java)
            // The target activity is chosen once, at build time; if the dashboard opens or closes
            // afterwards, the notification still opens the activity picked here.
            if (GlobalListener.isDashboardOpen){
                intent = Intent(
                    this,
                    ChatBoxActivity::class.java
                )
            }
            intent.putExtra("messageDetails",messageLogResponse)
            intent.action = "incomingMessage"

            // PendingIntent matching ignores extras, so each message gets its own request code
            // from truncated millis. An earlier notification's pending intent stays live when a
            // newer one is posted.
            val pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            val mBuilder = NotificationCompat.Builder(this, INCOMING_MESSAGE_CHANNEL_ID)
                .setSmallIcon(com.torronia.R.drawable.torronia_icon)
                .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setCustomContentView(contentView)
                .setCustomBigContentView(contentView)
                .setCustomBigContentView(contentView)
                .setContentIntent(pendingIntent)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setPriority(
                    NotificationCompat.PRIORITY_MAX
                )
                .setAutoCancel(true)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Removing "+" lets the number parse as a Long; "+15551234567" becomes 15551234567. A
            // null number, or one holding any other non-digit such as a dash or space, falls back
            // to 123456789, so all such messages share a single slot and replace each other.
            val phoneNumber = messageLogResponse.from_number?.replace("+","")
            val threadId = try {
                phoneNumber?.toLong() ?: 123456789L
            } catch (e: NumberFormatException) {
                123456789L
            }

            // Both preference reads run off the main thread. The contentView edit below happens
            // before mBuilder.build(), so the preview setting is applied to the posted view.
            CoroutineScope(Dispatchers.IO).launch {
                // With previews off, the real body set earlier is overwritten with "New message";
                // the sender name stays visible.
                if (!notificationSettingPreference.getMessagePreviewNotificationSetting()){
                    contentView.setTextViewText(
                        com.torronia.R.id.tvText,
                        "New message")
                }

                val ifNotificationCheck = notificationSettingPreference.getMessageNotificationSetting()
                Log.i("onSmsReceived", "showIncomingMessageNotification: $ifNotificationCheck" )
                // When message notifications are disabled nothing is posted, and the channel is
                // not created either.
                if (ifNotificationCheck) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            INCOMING_MESSAGE_CHANNEL_ID,
                            INCOMING_MESSAGE_CHANNEL_ID,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                    val notification = mBuilder.build()
                    // toInt keeps only the low 32 bits: 15551234567 becomes -1628634617. A later
                    // message from the same number replaces the earlier notification, while
                    // different numbers usually get separate ones.
                    notificationManager.notify(threadId.toInt(), notification)
                }
            }
}

/**
 * Builds an incoming-call notification with answer and decline buttons in a custom view and a
 * full-screen intent to ReceiveCallActivity. It posts only when the caller matches the number
 * stored in GlobalListener.fcmCallerNumber and no call notification is already showing.
 */
fun Context.showIncomingCallNotification(
    isLockScreen: Boolean = false,
    callInvite: CallInvite?,
    serviceProvider: String,
    callData: FcmNewCall?,
    name: String
    ) {
    val notificationSettingPreference = NotificationSettingPreference(this)
    val contentView = RemoteViews(this.packageName, com.torronia.R.layout.incoming_call_new)
    contentView.setImageViewResource(com.torronia.R.id.img_accept, com.torronia.R.drawable.ic_accept_call)
    contentView.setImageViewResource(com.torronia.R.id.imgLogo, com.torronia.R.drawable.torronia_icon)
    contentView.setImageViewResource(com.torronia.R.id.img_decline, com.torronia.R.drawable.ic_end_call)
    contentView.setImageViewResource(com.torronia.R.id.ivLogo, com.torronia.R.drawable.torronia_logo)
    contentView.setTextViewText(com.torronia.R.id.txtSenderName, callInvite?.from)
    contentView.setTextViewText(com.torronia.R.id.txtCallerName,name)

    //Hiding the Torronia logo on Android 12 and above
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || Build.VERSION.CODENAME == "S"){
        contentView.setViewVisibility(R.id.lyLogo, View.GONE)
    }
    val deleteIntent = Intent(this, IncomingCallDeleteReceiver::class.java)
    // The broadcast to IncomingCallDeleteReceiver is attached below as the delete intent and fires
    // when the notification is removed.
    val deletePendingIntent = PendingIntent.getBroadcast(this, 0, deleteIntent,PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

    val intent = Intent(this, ReceiveCallActivity::class.java)
    intent.action = "accept"
    // Only the exact string "twilio" adds the CallInvite; any other provider is labelled "telnyx"
    // and carries only callData. Both parcelables travel inside the nested "bundle" extra, not as
    // top-level extras.
    if (serviceProvider == "twilio"){
        intent.putExtra("serviceProvider", "twilio")
        val bundle = Bundle()
        bundle.putParcelable("callInvite", callInvite)
        bundle.putParcelable("callData",callData)
        intent.putExtra("bundle", bundle)
    } else {
        intent.putExtra("serviceProvider", "telnyx")
        val bundle = Bundle()
        bundle.putParcelable("callData",callData)
        intent.putExtra("bundle", bundle)
    }

    val acceptPendingIntent = PendingIntent.getActivity(
        this.applicationContext, System.currentTimeMillis().toInt(),
        intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )

    //On hang up call
    val rejectIntent = Intent(this, NotificationBroadcastReceiver::class.java)
    // Unlike the accept intent, the reject intent carries callInvite or callData directly as
    // top-level extras, so the receiver reads them without unpacking a bundle.
    rejectIntent.action = "reject"
    if (serviceProvider == "twilio"){
        rejectIntent.putExtra("serviceProvider", "twilio")
        rejectIntent.putExtra("callInvite", callInvite)
    } else {
        rejectIntent.putExtra("serviceProvider", "telnyx")
        rejectIntent.putExtra("callData", callData)
    }
    val rejectPendingIntent = PendingIntent.getBroadcast(
        this, System.currentTimeMillis().toInt(),
        rejectIntent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
    )


    val incomingActivity = ReceiveCallActivity::class.java
    val newIntent = Intent().setClass(this.applicationContext, incomingActivity)
    // The action "incomingCall" marks ReceiveCallActivity being opened to show the call, as
    // distinct from "accept", which is sent by the answer button.
    newIntent.action = "incomingCall"

    if (serviceProvider == "twilio"){
        newIntent.putExtra("serviceProvider", "twilio")
        val bundle = Bundle()
        bundle.putParcelable("callInvite", callInvite)
        bundle.putParcelable("callData",callData)
        newIntent.putExtra("bundle", bundle)
    } else {
        newIntent.putExtra("serviceProvider", "telnyx")
        val bundle = Bundle()
        bundle.putParcelable("callData",callData)
        newIntent.putExtra("bundle", bundle)
    }

    // Unlike the other pending intents here, this one uses FLAG_UPDATE_CURRENT, which keeps a
    // matching existing pending intent and swaps in the new extras. It is also mutable.
    val openActivity = PendingIntent.getActivity(
        this.applicationContext, System.currentTimeMillis().toInt(),
        newIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
    )
    // The answer and decline buttons are click targets inside the custom layout, so they appear
    // only where that view is rendered.
    contentView.setOnClickPendingIntent(com.torronia.R.id.answer_call, acceptPendingIntent)
    contentView.setOnClickPendingIntent(com.torronia.R.id.decline_call, rejectPendingIntent)

    // Ongoing and not auto-cancelled, the notification stays until stopCallingNotification cancels
    // id 0. The sound is null because the ringtone comes from SoundPlayerService once the
    // notification is posted.
    val mBuilder = NotificationCompat.Builder(this, INCOMING_CALL_CHANNEL_ID)
        .setSmallIcon(com.torronia.R.drawable.torronia_icon)
        .setCategory(NotificationCompat.CATEGORY_CALL)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(contentView)
        .setCustomBigContentView(contentView)
        .setFullScreenIntent(openActivity, true)
        .setContentIntent(openActivity)
        .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        .setPriority(
            NotificationCompat.PRIORITY_MAX
        )
        .setDeleteIntent(deletePendingIntent)
        .setAutoCancel(false)
        .setOngoing(true)
        .setSound(null)

    val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val phoneNumber = callData?.from_number?.replace("+","")

    // Gate: the stripped caller number must equal the stored fcmCallerNumber, for example
    // "+15551234567" must match "15551234567". The stored value is reset to "" right away, so a
    // repeat call for the same invite does not pass again until it is set anew.
    if (phoneNumber == GlobalListener.fcmCallerNumber){
        GlobalListener.fcmCallerNumber = ""
        CoroutineScope(Dispatchers.IO).launch {
            val ifNotificationCheck = notificationSettingPreference.getIncomingNotificationSetting()
            if (ifNotificationCheck) {
                // isNotification stops a second post and a second ringtone while one call
                // notification is already up; stopCallingNotification resets it.
                if (!GlobalListener.isNotification) {
                    notificationManager.createNotificationChannel(
                        NotificationChannel(
                            INCOMING_CALL_CHANNEL_ID,
                            INCOMING_CALL_CHANNEL_ID,
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    )
                    val notification = mBuilder.build()
                    notificationManager.notify(
                        INCOMING_CALL_NOTIFICATION_ID,
                        notification
                    )

                    SoundPlayerService.playRingtone(applicationContext)
                    GlobalListener.isNotification = true

                }
            }
        }
    }
}

/**
 * Stops the ringtone, removes the incoming-call notification and clears isNotification, so the
 * next call can post. Call this before posting another incoming call, or the gate above blocks it.
 */
fun Context.stopCallingNotification() {
    SoundPlayerService.stopRingtone(this)
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID)
    GlobalListener.isNotification = false
}

/**
 * Removes only the ongoing-call notification; the isOutgoing and active-call flags set in
 * showCallOnGoingNotification are left unchanged.
 */
fun Context.stopOnGoingCallNotification() {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.cancel(ONGOING_CALL_NOTIFICATION_ID)
}

/**
 * Creates a high-importance channel named after its id, whose notifications show in full on the
 * lock screen.
 */
private fun NotificationManager.buildChannel(channelId: String) {
    val name: CharSequence = channelId
    val importance = NotificationManager.IMPORTANCE_HIGH
    val mChannel = NotificationChannel(channelId, name, importance)
    mChannel.description = "This is used to demonstrate the Full Screen Intent"
    mChannel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
    createNotificationChannel(mChannel)
}

val Context.isInternetConnected: Boolean
    get() {
        var isConnected = false
        val connectivityManager =
            this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Any active network that reports capabilities counts as connected; the capabilities
        // themselves are not inspected.
        if (connectivityManager.activeNetwork != null && connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) != null) {
            isConnected = true
        }
        return isConnected
    }

/**
 * Runs action synchronously on the calling thread when connected; otherwise it shows the
 * no-connection toast and skips action.
 */
fun Context.internetConnected(action: () -> Unit) {
    if (isInternetConnected) {
        action.invoke()
    } else {
        showShortToast(getString(R.string.no_internet_connection))
    }
}

fun Context.showShortToast(message: String) {
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_SHORT
    ).show()
}

fun Context.showLongToast(message: String) {
    Toast.makeText(
        this,
        message,
        Toast.LENGTH_LONG
    ).show()
}

fun Context.stopSocketService() {
    // Asks the system to stop SocketService; if the service is not running, nothing happens.
    stopService(Intent(this, SocketService::class.java))
}

/**
 * GETS THE LOCALISED STRING WITH ITS PLACE HOLDER FILLED IN AND PARSES IT AS HTML
 * @param value TEXT RESOURCE
 * @param args THE VALUE THAT HAS TO BE REPLACED IN THE RESOURCE
 * */
fun Context.htmlFormattedText(value: Int, args: String): Spanned {
    // The argument is substituted before parsing, so any markup inside args is interpreted as HTML
    // too.
    return Html.fromHtml(getString(value, args), Html.FROM_HTML_MODE_LEGACY)
}
