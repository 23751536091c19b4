/*
 * Shows images full screen by starting FullScreenImageActivity. A bitmap is first passed to
 * Writer, and the activity is then started with a null URL. A URL is passed straight to the
 * activity.
 */
package com.telnezo.jp.full_screen_image

import android.content.Context
import android.graphics.Bitmap

class FullScreenImageImpl(private val context: Context): FullScreenImage {

    private val writer = Writer(context)

    override fun show(bitmap: Bitmap) {
        writer.writeImage(bitmap)
        FullScreenImageActivity.start(context, null)
    }

    override fun show(url: String) {
        FullScreenImageActivity.start(context, url)
    }
}
