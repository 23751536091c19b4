package com.telnezo.jp.core.data.storage.temp

import java.io.File

/**
 * Each create call deletes earlier temp files of its kind, so callers must be done with an older
 * file before asking for a new one.
 */
interface TempMediaStorage {
    /**
     * Creates temporary file in video temp folder. Cleans up all previous temp videos
     */
    fun createTempVideoFile(extension: String = "mp4"): File

    /**
     * Creates temporary file in video temp folder. Cleans up all previous compressed temp videos
     */
    fun createTempCompressedVideoFile(extension: String): File

    /**
     * Creates temporary file in image temp folder. Cleans up all previous temp images
     */
    fun createTempImageFile(): File

    fun getVideoCacheFolder(): File

    fun getFirstFrameVideoCacheFolder(): File
}
