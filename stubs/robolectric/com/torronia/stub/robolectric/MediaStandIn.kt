// Stand-in for Android's media decoder behind MediaPlayer under Robolectric. Robolectric's ShadowMediaPlayer plays
// no media: it needs, for each data source, a MediaInfo telling the length of the media, or it fails on getDuration.
// install() (AppRule.before) gives it one worked out from the media itself: the data source is read as a WAV file
// (the backend stand-in serves voicemails as WAV) and its length is the data chunk's size over the byte rate.
// ShadowMediaPlayerWithoutMedia (registered in robolectric.properties) answers getDuration with 0 while no data
// source is set, as Android's player does there, where ShadowMediaPlayer fails for want of a MediaInfo.
package com.torronia.stub.robolectric

import android.media.MediaPlayer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.util.ReflectionHelpers
import java.io.DataInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap

object MediaStandIn {
    private val lengths = ConcurrentHashMap<String, Int>()

    fun install() {
        lengths.clear()
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val path: String = ReflectionHelpers.getField(source, "dataSource")
            ShadowMediaPlayer.MediaInfo(lengths.getOrPut(path) { open(path).use(::wavMillis) }, 0)
        }
    }

    private fun open(path: String): InputStream = if (path.contains("://")) URL(path).openStream() else File(path).inputStream()

    /** The length in milliseconds of the WAV file [input] starts with. */
    private fun wavMillis(input: InputStream): Int {
        val data = DataInputStream(input.buffered())
        fun tag() = ByteArray(4).also(data::readFully).toString(Charsets.US_ASCII)
        fun int32() = Integer.reverseBytes(data.readInt()).toLong() and 0xffffffffL
        if (tag() != "RIFF") throw IOException("not a WAV file")
        int32()
        if (tag() != "WAVE") throw IOException("not a WAV file")
        var byteRate = 0L
        while (true) {
            val id = tag()
            val size = int32()
            when (id) {
                "fmt " -> { data.skipBytes(8); byteRate = int32(); data.skipBytes((size - 12 + size % 2).toInt()) }
                "data" -> if (byteRate == 0L) throw IOException("WAV data before its format") else return (size * 1000 / byteRate).toInt()
                else -> data.skipBytes((size + size % 2).toInt())
            }
        }
    }
}

@Implements(MediaPlayer::class)
class ShadowMediaPlayerWithoutMedia : ShadowMediaPlayer() {
    @Implementation
    override fun getDuration(): Int = if (mediaInfo == null) 0 else super.getDuration()
}
