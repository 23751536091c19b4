package com.telnezo.jp.full_screen_image

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

/**
 * Stores the image that the full-screen viewer shows without a URL, where [Reader] looks for it.
 */
class Writer(private val context: Context) {

    fun writeImage(bitmap: Bitmap) {
        // A failed write is only logged; the viewer then shows the previous image, if any.
        try {
            FileOutputStream(File(context.cacheDir, IMAGE_FILE_NAME)).use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
