/*
 * Loads the cached full-screen image file from the cache directory into an ImageView by decoding
 * it with BitmapFactory. A missing or unreadable file is only printed.
 */
package com.telnezo.jp.full_screen_image

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File
import java.io.FileInputStream

class Reader(private val context: Context) {

    fun readImageAndSetInto(imageView: ImageView) {
        val file = File(context.cacheDir, IMAGE_FILE_NAME)
        try {
            val fis = FileInputStream(file)
            // decodeStream returns null for data it cannot decode, and setting that null clears
            // the view's image.
            val bitmap = BitmapFactory.decodeStream(fis)
            fis.close()
            imageView.setImageBitmap(bitmap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
