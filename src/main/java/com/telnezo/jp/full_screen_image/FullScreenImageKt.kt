/*
 * Adds an ImageView click handler that takes the current drawable as a bitmap and shows a copy of
 * it full screen. Any failure is only printed.
 */
@file:JvmName("FullScreenImageKt")

package com.telnezo.jp.full_screen_image

import android.graphics.Bitmap
import android.widget.ImageView
import android.view.View
import androidx.core.graphics.drawable.toBitmap

fun ImageView.showFullScreenImageOnClick() {
    setOnClickListener { view ->
        onFullScreenImageClick(this, view)
    }
}

private fun onFullScreenImageClick(image: ImageView, imageView: View) {
    try {
        // A null drawable or a failed conversion throws here, and the catch below prints it.
        val bitmap = image.drawable.toBitmap()
        // Copies with the bitmap's own config, or ARGB_8888 when that is null, as an immutable
        // bitmap.
        FullScreenImage.create(image.context)
            .show(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
