/*
 * Contract for loading or caching a video's first frame as a file or bitmap, checking for and
 * locating local video and frame files by URL, caching a video and compressing a video file.
 * Asynchronous results come as RxJava Singles, and cacheFirstFrame may throw IOException.
 */
package com.telnezo.jp.domain.data

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import io.reactivex.Single
import java.io.File
import java.io.IOException
import kotlin.Pair

interface VideoHelper {

    /**
     * Pair<VideoUrl, FrameFile>
     */
    fun asyncLoadFirstVideoFrame(url: String): Single<Pair<String, File?>>



    fun loadFirstVideoFrameFromFile(context: Context, uri: Uri): Single<Bitmap?>

    fun thereIsLocalFirstFrame(url: String): Boolean

    fun getFirstFrameFile(url: String): File



    fun isLocalVideo(url: String): Boolean

    fun getVideoFile(url: String): File



    fun cacheVideo(url: String): Single<Boolean>

    fun compressVideo(video: File, out: File, timeout: Long? = null)



    @Throws(IOException::class)
    fun cacheFirstFrame(url: String, bitmap: Bitmap): File


}
