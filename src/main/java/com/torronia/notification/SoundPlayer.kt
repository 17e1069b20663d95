/*
 * Plays the default ringtone on a loop at full volume with the speakerphone on. One shared
 * MediaPlayer is kept, so each play call replaces the last one.
 */
package com.torronia.notification

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.RingtoneManager

class SoundPlayer {
    companion object {
        private var current: MediaPlayer? = null

        fun play(context: Context) {
            try {
                val manager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                manager.mode = AudioManager.MODE_RINGTONE
                // Releasing before replacing keeps at most one ringtone player alive.
                current?.release()
                current = null
                val player = MediaPlayer.create(
                    context,
                    RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                )
                current = player
                player.isLooping = true
                player.setVolume(1f, 1f)
                player.start()
                manager.isSpeakerphoneOn = true
            } catch (e: Exception) {
                // Any failure is printed and swallowed, so callers never see an exception.
                e.printStackTrace()
            }
        }
    }
}
