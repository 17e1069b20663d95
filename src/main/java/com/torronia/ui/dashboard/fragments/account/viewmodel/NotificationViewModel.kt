/*
 * Passes notification settings between the UI and storage. Each getter is a suspend call that
 * reads straight from NotificationSettingPreference, so it must be called from a coroutine. Each
 * setter launches its write in viewModelScope and returns at once. Because of that, a read made
 * straight after a set may still see the previous value. Vibrate-on-call is read from the
 * preference but written through AccountRepository.
 */
package com.torronia.ui.dashboard.fragments.account.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torronia.preferences.NotificationSettingPreference
import com.torronia.repository.AccountRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(
    private val accountRepository: AccountRepository,
    private val notificationSettingPreference: NotificationSettingPreference
) : ViewModel() {
    suspend fun getMessageNotificationSetting(): Boolean {
        return notificationSettingPreference.getMessageNotificationSetting()
    }

    fun setMessageNotificationSetting(isEnabled: Boolean) {
        viewModelScope.launch {
            notificationSettingPreference.setMessageNotificationSetting(isEnabled)
        }
    }

    suspend fun getMessagePreviewNotificationSetting(): Boolean {
        return notificationSettingPreference.getMessagePreviewNotificationSetting()
    }

    fun setMessagePreviewNotificationSetting(isEnabled: Boolean) {
        viewModelScope.launch {
            notificationSettingPreference.setMessagePreviewNotificationSetting(isEnabled)
        }
    }

    suspend fun getIncomingNotificationSetting(): Boolean {
        return notificationSettingPreference.getIncomingNotificationSetting()
    }

    fun setIncomingNotificationSetting(isEnabled: Boolean) {
        viewModelScope.launch {
            notificationSettingPreference.setIncomingNotificationSetting(isEnabled)
        }
    }

    /**
     * Reads the vibrate setting from the preference, whereas setVibrateOnRing writes it through
     * AccountRepository.
     */
    suspend fun getVibrateOnCallNotification(): Boolean {
        return notificationSettingPreference.getVibrateOnCallNotificationSetting()
    }

    /**
     * Unlike the other setters, this one writes through AccountRepository and not through
     * NotificationSettingPreference.
     */
    fun setVibrateOnRing(isEnabled: Boolean) {
        viewModelScope.launch {
            accountRepository.setVibrateOnCall(isEnabled)
        }
    }
}
