package com.torronia.utils.download

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.webkit.MimeTypeMap

/**
 * Queues downloads with the system DownloadManager into the public Downloads folder, with a
 * notification while running and when complete.
 */
class FileDownloader(context: Context) : Downloader {

    private val downloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    /**
     * A voicemail is saved under its id, keeping the extension of the URL when it has one.
     */
    override fun downloadAudioFile(url: String, id: String): Long {
        val extension = MimeTypeMap.getFileExtensionFromUrl(url)
        return download(url, if (extension.isNullOrEmpty()) "voicemail_$id" else "voicemail_$id.$extension")
    }

    override fun downloadMediaFile(url: String, fileName: String): Long = download(url, fileName)

    private fun download(url: String, fileName: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
            .setTitle(fileName)
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
        return downloadManager.enqueue(request)
    }
}
