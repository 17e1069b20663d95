/*
 * Singleton LiveData holders that push handling uses to publish parsed payloads to observers;
 * messageBody is set from a background thread with postValue.
 */
package com.torronia.services.fcm

import androidx.lifecycle.MutableLiveData
import com.torronia.notification.MessagePushNotificationDto
import com.torronia.ui.dashboard.dto.CallLogResponse
import com.torronia.ui.dashboard.fragments.contacts.model.Contact

object FcmBody {
    val messageBody = MutableLiveData<MessagePushNotificationDto>()
    val contactBody = MutableLiveData<Contact>()
    val callLogBody = MutableLiveData<CallLogResponse>()
    var commonId:String = ""
}
