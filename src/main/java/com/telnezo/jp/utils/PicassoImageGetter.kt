/*
 * Supplies images for Html text by returning an empty drawable at once and filling it when Picasso
 * finishes loading the source. The placeholder is both the Drawable handed to the text and
 * Picasso's Target. On load it wraps the bitmap, scales the bounds by screen density and reassigns
 * the TextView's text so the span is laid out again.
 */
package com.telnezo.jp.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

class PicassoImageGetter(
    private val textView: TextView,
    private val resources: Resources,
    private val picasso: Picasso,
) : Html.ImageGetter {

    override fun getDrawable(source: String): Drawable {
        val bitmapDrawablePlaceHolder = BitmapDrawablePlaceHolder(resources, textView)
        picasso.load(source).into(bitmapDrawablePlaceHolder)
        return bitmapDrawablePlaceHolder
    }

    class BitmapDrawablePlaceHolder(
        private val resources: Resources,
        private val textView: TextView
    ) : Drawable(), Target {

        private var drawable: Drawable? = null
        private val density = resources.displayMetrics.density

        /**
         * Multiplies by display density and truncates: 100 at density 2.75 gives 275, and 33 at
         * 1.5 gives 49.
         */
        private fun sizeForDensity(size: Int): Int {
            return (size * density).toInt()
        }

        override fun setAlpha(alpha: Int) {
            // nothing
        }

        override fun setColorFilter(colorFilter: ColorFilter?) {
            // nothing
        }
        @Deprecated("Deprecated in Java")
        override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

        /**
         * Draws nothing until a bitmap has loaded, and a failed load leaves it blank.
         */
        override fun draw(canvas: Canvas) {
            drawable?.draw(canvas)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            // nothing
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            // nothing
        }

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            drawable = BitmapDrawable(
                resources, bitmap)
            // The inner drawable and the placeholder get equal bounds, so the span reserves
            // exactly the area the bitmap is drawn into.
            drawable!!.setBounds(0, 0, sizeForDensity(drawable!!.intrinsicWidth), sizeForDensity(drawable!!.intrinsicHeight))
            setBounds(0, 0, sizeForDensity(drawable!!.intrinsicWidth), sizeForDensity(drawable!!.intrinsicHeight))
            // Reassigning the same text makes the TextView measure the image span again. Until
            // then the placeholder has empty bounds and takes no space.
            textView.text = textView.text
        }
    }
}
