/*
 * Starts and stops the incoming-call alert: the device's default ringtone plus, when the user's
 * vibrate-on-call setting is on, a repeating vibration. The isPlaying flag guards playRingtone, so
 * repeated calls while ringing start nothing new. stopRingtone halts both the track and the
 * vibrator and resets the flag so the next call can ring again.
 */
package com.torronia.services

import android.content.Context
import android.media.AudioAttributes
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.util.Log
import com.torronia.preferences.NotificationSettingPreference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object SoundPlayerService {
    val calling: Uri =
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
    var isPlaying: Boolean = false
    var track: Ringtone? = null
    private var vibrator: Vibrator? = null
    /**
     * Timings in milliseconds, alternating off and on, starting with no delay. With repeat index 0
     * in createWaveform, the whole pattern loops until cancel is called.
     */
    var pattern: LongArray = longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500)

    val TAG = "SoundPlayerService"

    fun playRingtone(context: Context) {
        if (!isPlaying) {
            isPlaying = true



            // API 31 and later get the vibrator through VibratorManager. Older versions use
            // VIBRATOR_SERVICE directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibrator = vibratorManager.defaultVibrator
            } else {
                vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }

            val dataModel = NotificationSettingPreference(context)

            // The preference is read on an IO coroutine, so vibration can begin slightly after the
            // ringtone starts.
            CoroutineScope(Dispatchers.IO).launch {
                if (dataModel.getVibrateOnCallNotificationSetting()) {
                    vibrator?.vibrate(
                        VibrationEffect.createWaveform(pattern, 0),
                        AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM).build()
                    )
                }
            }

            track = RingtoneManager.getRingtone(context, calling)


            if (isPlaying) {
                track?.run { play() }
            }
        }
    }

    /**
     * Both stops use nullable calls, so calling this when nothing is playing only logs and resets
     * the flag.
     */
    fun stopRingtone(context: Context) {
        track?.stop()
        vibrator?.cancel()
        Log.i(TAG, "stopRingtone: called here")
        isPlaying = false
    }

}
