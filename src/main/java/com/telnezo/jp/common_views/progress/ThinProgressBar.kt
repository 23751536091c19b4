/*
 * Draws a rounded track and a filled part whose width is a fraction of the view width. setProgress
 * animates that fraction from its current value to the new target. Each frame stores the value and
 * invalidates, so onDraw repaints with it.
 */
package com.telnezo.jp.common_views.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.telnezo.jp.common_views.R

/**
 * A thin horizontal bar: the done part of a total, filled from the left, growing to each new value.
 */
class ThinProgressBar : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.thin_progress_background)
    }
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.thin_progress_color)
    }

    /** The filled share of the width, 0 to 1. */
    private var fraction = 0f

    private var animator: ValueAnimator? = null

    fun setProgress(done: Int, total: Int) {
        // A total of zero or less gives 0 instead of dividing by it. For example, 3 of 4 gives
        // 0.75, and 5 of 4 is clamped to 1.
        val target = if (total > 0) (done.toFloat() / total).coerceIn(0f, 1f) else 0f
        // The running animation is cancelled and the new one starts from the current fraction, so
        // a new value continues smoothly and no two animators write fraction at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(fraction, target).apply {
            duration = ANIMATION_DURATION
            addUpdateListener {
                fraction = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Asks for HEIGHT_DP in pixels, so 3 dp at density 2 is 6 px. An exact or smaller parent
        // height still wins through resolveSize.
        val height = resolveSize((HEIGHT_DP * resources.displayMetrics.density).toInt(), heightMeasureSpec)
        setMeasuredDimension(getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), height)
    }

    override fun onDraw(canvas: Canvas) {
        // Half the height as corner radius gives fully rounded ends. The filled part is skipped
        // while the fraction is zero.
        val radius = height / 2f
        canvas.drawRoundRect(0f, 0f, width.toFloat(), height.toFloat(), radius, radius, backgroundPaint)
        if (fraction > 0f) {
            canvas.drawRoundRect(0f, 0f, width * fraction, height.toFloat(), radius, radius, progressPaint)
        }
    }

    companion object {
        const val ANIMATION_DURATION = 500L
        const val HEIGHT_DP = 3
    }
}
