/*
 * Plays a looping incoming-call ringtone with optional vibration, and a one-shot disconnect tone,
 * through a single-stream SoundPool shared via getInstance. Sounds load asynchronously, so a
 * playRinging call made before the ringtone has loaded only sets playingCalled, and the
 * load-complete listener starts ringing later. The playing flag blocks overlapping plays and is
 * cleared by stopPlaying. release frees the pool and drops the shared instance, so the next
 * getInstance builds a fresh manager.
 */
package com.torronia.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import android.provider.Settings
import android.util.Log
import com.torronia.R
import com.torronia.preferences.AccountPreference

/**
 * This class plays and stops ringing sound
 */
class SoundPoolManager(val context: Context) {
    private val AccountPreference :AccountPreference = AccountPreference(context)
    private var soundPool: SoundPool? = null
    private var volume = 0f
    private var ringingStreamId: Int = 0
    private var playingCalled = false
    private var loaded = false
    var playing = false
    private var ringingSoundId: Int = 0
    private var disconnectSoundId: Int = 0
    val TAG = "SOUND_POOL"
    /**
     * Starts at once (0 ms delay), then alternates 1000 ms of vibration with 500 ms of rest;
     * repeat index 0 in playRinging loops it from the start until it is cancelled.
     */
    var pattern: LongArray = longArrayOf(0, 1000, 500, 1000, 500, 1000, 500, 1000, 500, 1000, 500)// Vibrate/rest, Vibrate/rest...



    private var vibrator: Vibrator? = null
    init {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        volume = 1f
        vibrator =
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                val vibratorManager =
                    context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                vibratorManager.defaultVibrator
            } else {
                context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            }
        // With one stream allowed, starting a new sound can stop the one already playing.
        soundPool = SoundPool.Builder().setMaxStreams(1).build()
        soundPool?.apply {
            setOnLoadCompleteListener { soundPool, soundId, status ->
                if (soundId == ringingSoundId) loaded = true
                // A deferred ring request is carried out here once the ringtone has loaded; loaded
                // is set only for the ringing sound id, so the disconnect tone finishing its load
                // does not trigger it on its own.
                if (loaded && playingCalled) {
                    playRinging(context)
                    playingCalled = false
                }
            }
        }
        // load sounds
        ringingSoundId = soundPool!!.load(context, R.raw.incomingcall, 1)
        disconnectSoundId = soundPool!!.load(context, R.raw.disconnect, 1)
    }

    fun playRinging( context: Context) {

        Log.i(TAG, "playRinging: loaded= $loaded playing= $playing")
        if  (loaded && !playing) {
            // Loop -1 repeats the ringtone until stopPlaying stops this stream id.
            ringingStreamId = soundPool!!.play(ringingSoundId, volume, volume, 1, -1, 1f)
           Log.i(TAG, "playRinging: soundpool = $soundPool , ringingsoundId = $ringingSoundId  , volume = $volume")
                if (shouldVibrateOnCall(context))
            vibrator?.vibrate(pattern, 0)
            playing = true
            playingCalled = false

        } else {
            // Reached when the ringtone is not loaded yet or is already ringing; the flag lets the
            // load listener start ringing once loading completes.
            playingCalled = true
        }
    }
    /**
     * Vibrates in vibrate mode, never in silent mode or when the ring volume is zero, and
     * otherwise follows the system vibrate_when_ringing setting, which defaults to off.
     */
    private fun shouldVibrateOnCall(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT) {
            false
        } else if (audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
            true
        } else if (audioManager.getStreamVolume(AudioManager.STREAM_RING) == 0) {
            false
        } else
            1 == Settings.System.getInt(context.contentResolver, "vibrate_when_ringing", 0)
    }

    fun stopPlaying() {
        playingCalled = false
        // Only the ringtone stream and the vibration are stopped here.
        if (playing) {
            playing = false
            soundPool?.stop(ringingStreamId)
           vibrator?.cancel()
        }
    }

    fun playDisconnect() {
        // Plays once (loop 0), and only while nothing is ringing.
        if (loaded && !playing) {
            playing = false
            soundPool?.play(disconnectSoundId, volume, volume, 1, 0, 1f)
        }
    }

    fun release() {
        soundPool?.let {
            it.unload(ringingSoundId)
            it.unload(disconnectSoundId)
            it.release()
            soundPool = null
        }
        // Clearing instance makes getInstance create a new manager, which reloads both sounds.
        instance = null
    }

    companion object {
        var instance: SoundPoolManager? = null

        /**
         * Creates the shared manager from the first caller's context; contexts passed later are
         * ignored while an instance exists.
         */
        fun getInstance(context: Context): SoundPoolManager? {
            if (instance == null) {
                instance = SoundPoolManager(context)
            }
            return instance
        }
    }
}
