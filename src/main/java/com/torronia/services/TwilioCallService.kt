/*
 * Handles an incoming Twilio call invite that arrives in the start intent. On a background
 * coroutine it looks up the caller among stored contacts and picks a display name. It then posts
 * an incoming-call notification if the account's notification setting allows it.
 */
package com.torronia.services

import android.content.Intent
import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.torronia.extensions.showIncomingCallNotification
import com.torronia.network.ApiInterface
import com.torronia.preferences.AccountPreference
import com.torronia.preferences.ContactDao
import com.torronia.preferences.LoginPreference
import com.torronia.preferences.UserPreferences
import com.torronia.ui.calling.data.FcmNewCall
import com.torronia.usecases.contact.GetContactUseCase
import com.torronia.utils.PhoneNumberFormatter
import com.twilio.voice.CallInvite
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class TwilioCallService : Hilt_TwilioCallService() {
    val TAG = "TwilioCallService"

    @Inject
    lateinit var accountPreference: AccountPreference

    @Inject
    lateinit var userPreferences: UserPreferences

    @Inject
    lateinit var loginPreference: LoginPreference

    @Inject
    lateinit var getContact: GetContactUseCase

    @Inject
    lateinit var phoneNumberFormatter: PhoneNumberFormatter

    @Inject
    lateinit var apiInterface: ApiInterface

    @Inject
    lateinit var contactDao: ContactDao


    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // The invite comes from the "callInvite" extra. If the intent or the extra is absent,
            // the cast throws and the catch below logs it, so no lookup or notification happens.
            val callInvite = intent?.extras?.get("callInvite") as CallInvite

            Log.i(TAG, "onStartCommand: callinvite $callInvite")

            // The contact lookup and preference reads run on the IO dispatcher in the service's
            // lifecycle scope, so onStartCommand returns without waiting for them.
            lifecycleScope.launch(Dispatchers.IO) {

                val call: FcmNewCall
                val contact = getContact(callInvite.from!!)
                // Use the stored contact's name when a contact is found, otherwise the caller's number
                val data = contact.data
                val contactName = if (data != null) data.fullName else callInvite.from
                call = FcmNewCall(
                    null, null, null, null,
                    from_number = callInvite.from,
                    null, null, null, null, null, null,
                    contactName = contactName
                )
                // An empty contactName, such as a stored contact with a blank full name, falls
                // back to the formatted caller number. When no contact data exists, contactName
                // already holds the raw, unformatted number.
                val name = if (call.contactName == "") {
                    phoneNumberFormatter.format(call.from_number!!)
                } else {
                    call.contactName.toString()
                }
                // The notification is shown only when this account preference returns true;
                // otherwise nothing more happens for this invite.
                if (accountPreference.getStatusForNotification()) {
                    applicationContext.showIncomingCallNotification(
                        false,
                        callInvite,
                        "twilio",
                        call,
                        name
                    )
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The start mode comes from the base service both after success and after a caught
        // failure.
        return super.onStartCommand(intent, flags, startId)
    }


}
