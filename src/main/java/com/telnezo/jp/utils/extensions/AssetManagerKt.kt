/*
 * Decodes an asset image to a Bitmap, logging and returning null when it cannot be opened.
 */
package com.telnezo.jp.utils.extensions

import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.telnezo.jp.utils.Log
import java.io.IOException
import java.io.InputStream

fun AssetManager.getBitmapFromAsset(imageName: String): Bitmap? {
    val inputStream: InputStream?
    try {
        inputStream = open(imageName)
    } catch (e: IOException) {
        Log.error("getBitmapFromAsset: " + e.message)
        return null
    }

    return inputStream.use { BitmapFactory.decodeStream(it) }
}
