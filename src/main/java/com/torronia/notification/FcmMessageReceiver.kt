/*
 * Turns an intent carrying a MessagePushNotificationDto under the "messageResponse" extra into an
 * incoming-message notification. The work runs in a new IO coroutine. If no session token is set,
 * it loads one from the saved login. It then looks up a contact name through the repository, falls
 * back to a formatted number, and shows the notification.
 */
package com.torronia.notification

import android.content.Context
import android.content.Intent
import com.torronia.extensions.showIncomingMessageNotification
import com.torronia.network.TokenInterceptor
import com.torronia.preferences.ContactDao
import com.torronia.preferences.LoginPreference
import com.torronia.repository.ContactRepository
import com.torronia.utils.PhoneNumberFormatter
import com.torronia.utils.getContact
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FcmMessageReceiver : Hilt_FcmMessageReceiver() {
    @Inject
    lateinit var contactDao: ContactDao

    @Inject
    lateinit var contactRepository: ContactRepository

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter
    val TAG = "messageReceiver"

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        // Null when the intent, its extras or the parcel under this key is missing, and then
        // nothing happens.
        val messagePushNotificationDto: MessagePushNotificationDto? =
            intent?.extras?.getParcelable<MessagePushNotificationDto>(
                "messageResponse"
            )

        messagePushNotificationDto?.let { responseMessage ->
            CoroutineScope(Dispatchers.IO).launch {
                // A push can start the process before the splash has set the session token
                if (TokenInterceptor.sessionToken == null && context != null)
                    // Suspends until the saved-token flow emits its first value, then keeps that
                    // value's access token.
                    TokenInterceptor.sessionToken = LoginPreference(context).getSavedToken().first().accessToken
                val contact =
                    getContact(contactRepository, responseMessage.from_number)
                // An empty contact name means no match, so the sender's formatted number is shown
                // instead.
                val senderName =
                    contact.ifEmpty { phoneNumberFormatter.format(messagePushNotificationDto.from_number) }

                context?.let {
                    it.showIncomingMessageNotification(
                        messagePushNotificationDto,
                        senderName
                    )
                }
            }
        }
    }
}
