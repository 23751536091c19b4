package com.telnezo.jp.services.myTeacher.uploading

import android.content.Context
import android.net.Uri

import io.reactivex.Single

/**
 * Common interface for sending files to server for messages
 */
interface MyTeacherFileSender {
    /**
     * Sends the image at [uri].
     */
    fun sendImage(context: Context, uri: Uri): Single<String>

    /**
     * Same contract as sendImage, for a video at the given uri.
     */
    fun sendVideo(context: Context, uri: Uri): Single<String>

    /**
     * Unlike the image and video senders, this takes a file name instead of a Context and Uri.
     */
    fun sendAudioVoice(fileName: String): Single<String>
}
