/*
 * Creates timestamped temp files for videos, compressed videos and images in the app's external
 * Movies and Pictures folders, deleting earlier matching files first. It also names two subfolders
 * of the internal cache directory.
 */
package com.telnezo.jp.core.data.storage.temp

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class TempMediaStorageImpl(private val context: Context) : TempMediaStorage {

    companion object {
        private const val COMPRESSED_VIDEO_PREFIX = "COMPRESSED_VIDEO_"
        private const val VIDEO_PREFIX = "VIDEO_"
        private const val IMAGE_PREFIX = "IMAGE_"
        /**
         * A fresh SimpleDateFormat is built on every access, since that class is not thread-safe.
         */
        @get:SuppressLint("SimpleDateFormat")
        private val tempImagesFormat get() = SimpleDateFormat("yyyyMMdd_HHmmss")
    }

    override fun createTempCompressedVideoFile(extension: String): File {
        // getExternalFilesDir returns null when shared storage is unavailable, so the !! then
        // throws NullPointerException.
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        storageDir.listFiles()?.filter { it.name.startsWith(COMPRESSED_VIDEO_PREFIX) }
            ?.forEach { it.delete() }
        val timeStamp: String = tempImagesFormat.format(Date())
        // The prefix is COMPRESSED_VIDEO_, then a yyyyMMdd_HHmmss timestamp, then an underscore.
        // createTempFile appends a random number and then the extension suffix.
        val imageFileName: String = COMPRESSED_VIDEO_PREFIX + timeStamp + "_"
        @Suppress("BlockingMethodInNonBlockingContext")
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".$extension",  /* suffix */
            storageDir /* directory */
        )
    }

    override fun createTempVideoFile(extension: String): File {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES)!!
        // VIDEO_ does not match names starting with COMPRESSED_VIDEO_, so compressed temp files
        // survive this cleanup.
        storageDir.listFiles()?.filter { it.name.startsWith(VIDEO_PREFIX) }?.forEach { it.delete() }
        val timeStamp: String = tempImagesFormat.format(Date())
        val imageFileName: String = VIDEO_PREFIX + timeStamp + "_"
        @Suppress("BlockingMethodInNonBlockingContext")
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".$extension",  /* suffix */
            storageDir /* directory */
        )
    }

    override fun createTempImageFile(): File {
        val storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // Unlike the video methods, this deletes every file in the Pictures folder, not only
        // IMAGE_ ones.
        storageDir.listFiles()?.forEach { it.delete() }
        val timeStamp: String = tempImagesFormat.format(Date())
        val imageFileName: String = IMAGE_PREFIX + timeStamp + "_"
        @Suppress("BlockingMethodInNonBlockingContext")
        return File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",         /* suffix */
            storageDir      /* directory */
        )
    }

    /**
     * Only builds the path; the directory is not created here.
     */
    override fun getVideoCacheFolder(): File {
        return File(context.cacheDir, "videos")
    }

    override fun getFirstFrameVideoCacheFolder(): File {
        return File(context.cacheDir, "video_first_frame")
    }
}
