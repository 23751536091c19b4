/*
 * Seek bar with a heart thumb and a custom track drawable that paints a short vertical tick at
 * every step before the standard bar. Both constructors set the tick paint to a 1dp light-blue
 * stroke and then call initialize. initialize swaps in the drawables and clears the top and bottom
 * padding.
 */
package com.telnezo.jp.presentation.views.textSize.seekBar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.res.ResourcesCompat
import com.telnezo.jp.R
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx

class FontSettingSeekBar : AppCompatSeekBar {
    private val paintLines = Paint()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paintLines.color = context.color(R.color.stroke_light_blue)
        paintLines.strokeWidth = context.dpToPx(1f)
        initialize()
    }

    constructor(context: Context) : super(context, null) {
        paintLines.color = context.color(R.color.stroke_light_blue)
        paintLines.strokeWidth = context.dpToPx(1f)
        initialize()
    }

    private fun initialize() {
        thumb = ResourcesCompat.getDrawable(resources, R.drawable.ic_swipe_heart, context.theme)
        progressDrawable =
            ResourcesCompat.getDrawable(resources, R.drawable.drawable_track_seek_bar, context.theme)
        setPadding(paddingLeft, 0, paddingRight, 0)
    }

    override fun onDraw(canvas: Canvas) {
        // Draws a vertical tick mark for each step of the bar
        val sXpX = (width - (paddingLeft + paddingRight)).toFloat() / max
        val amount = max
        // The inclusive range draws max + 1 ticks, one at each end, so max 5 draws six.
        for (i in 0..amount) {
            // Each tick is shifted half a dp right and spans 3.5dp above and below the view's
            // vertical midpoint.
            canvas.drawLine(
                paddingLeft + i * sXpX + context.dpToPx(.5f), (height / 2).toFloat() + context.dpToPx(3.5f),
                paddingLeft + i * sXpX + context.dpToPx(.5f), (height / 2).toFloat() - context.dpToPx(3.5f), paintLines
            )
        }
        // Super runs last, so the track and thumb are painted over the ticks.
        super.onDraw(canvas)
    }

}
