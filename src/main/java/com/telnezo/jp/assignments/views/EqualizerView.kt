/*
 * Draws a row of equal-width filled bars along the bottom edge, each with a random height, giving
 * an equalizer look. Bar width, spacing and colour come from XML attributes, or from dp and
 * colour-resource defaults. init builds the Paint and starts a Timer that runs EqualizerTask every
 * 500 ms. play, stop and switch change isPlaying and request a redraw. play and switch also reseed
 * the Random, so a given seed always gives the same run of bar heights.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.telnezo.jp.assignments.R
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx
import java.util.Timer
import kotlin.random.Random

class EqualizerView : View {

    /// region DI
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }
    /// endregion

    /// region static
    companion object {
        /**
         * Delay and period, in milliseconds, of the Timer started in runPeriodicUpdating.
         */
        private const val THRESHOLD_UPDATE = 500L
        private const val MIN_HEIGHT = 10
    }
    /// endregion

    /// region variables
    private lateinit var paint: Paint

    private val defaultColumnWidth = context.dpToPx(3f)
    private val defaultColumnsMargin = context.dpToPx(2f)
    private val defaultColor = context.color(R.color.equalizer)

    private var columnWidth = defaultColumnWidth
    private var columnsMargin = defaultColumnsMargin
    private var columnColor = defaultColor

    private var isPlaying = false
    /**
     * Uses a fixed seed until play or switch replaces it; onDraw takes every bar height from this
     * generator.
     */
    private var random: Random = Random(0)

    /// endregion

    /// region setup

    private fun init(attrs: AttributeSet? = null, defStyle: Int = 0) {
        val typedArray = context.obtainStyledAttributes(
            attrs, R.styleable.EqualizerView, defStyle, 0
        )

        columnColor = typedArray.getColor(R.styleable.EqualizerView_columnColor, defaultColor)
        columnWidth = typedArray.getDimension(R.styleable.EqualizerView_columnWidth, defaultColumnWidth)
        columnsMargin = typedArray.getDimension(R.styleable.EqualizerView_columnsMargin, defaultColumnsMargin)

        paint = Paint().apply {
            color = columnColor
            style = Paint.Style.FILL
        }

        // All values are read before recycle, because the TypedArray must not be used afterwards.
        typedArray.recycle()
        runPeriodicUpdating()
    }

    private fun runPeriodicUpdating() {
        val timer = Timer()
        // The first run comes after 500 ms and then every 500 ms, on the Timer's own background
        // thread.
        timer.schedule(EqualizerTask(this, timer), THRESHOLD_UPDATE, THRESHOLD_UPDATE)
    }

    private fun setPlaying(isPlaying: Boolean) {
        this.isPlaying = isPlaying
        // postInvalidate, unlike invalidate, may be called off the UI thread; each redraw draws a
        // fresh set of random heights.
        postInvalidate()
    }

    /// endregion

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        var top: Float
        var bottom: Float
        var left: Float
        var right: Float
        val totalColumnWidth = columnWidth + columnsMargin
        // The division truncates, so a partial last slot is not drawn: with columnWidth 6 px and
        // margin 4 px, a 105 px wide view gets 10 bars, at left 0, 10, ..., 90.
        val columns = (width / totalColumnWidth).toInt()

        for (i in 0 until columns) {
            // The bar height is drawn from MIN_HEIGHT..height, so top falls between 0 and height -
            // 10 and every bar is at least 10 px tall, or full height when the view is shorter.
            top = (height - (minOf(MIN_HEIGHT, height)..height).random(random)).toFloat()
            bottom = height.toFloat()
            left = i * totalColumnWidth
            right = left + columnWidth

            canvas.drawRect(left, top, right, bottom, paint)
        }
    }

    /// public API

    fun switch(numForRandom: Int): Boolean {
        // The generator is reseeded on every call, including when the toggle stops playback.
        random = Random(numForRandom)
        setPlaying(!isPlaying)
        return isPlaying
    }

    fun play(numForRandom: Int) {
        if (isPlaying) {
            return
        }

        random = Random(numForRandom)
        setPlaying(true)
    }

    fun stop() {
        if (!isPlaying) {
            return
        }

        setPlaying(false)
    }

    fun isPlaying(): Boolean {
        return isPlaying
    }
}
