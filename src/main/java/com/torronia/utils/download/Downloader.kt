package com.torronia.utils.download

/**
 * Starts file downloads; each call returns the id of the queued download.
 */
interface Downloader {
    fun downloadAudioFile(url: String, id: String): Long
    fun downloadMediaFile(url: String, fileName: String): Long
}
