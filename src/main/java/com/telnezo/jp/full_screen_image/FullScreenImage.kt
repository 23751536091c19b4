/*
 * Declares full-screen display of an image from a bitmap or a URL. create returns a
 * FullScreenImageImpl bound to the given context.
 */
package com.telnezo.jp.full_screen_image

import android.content.Context
import android.graphics.Bitmap

interface FullScreenImage {

    companion object{
        fun create(context: Context): FullScreenImage = FullScreenImageImpl(context)
    }

    fun show(bitmap: Bitmap)

    fun show(url: String)
}
