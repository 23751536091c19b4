/*
 * Draws a horizontal row of count indicator marks. The mark at index current uses currDrawable at
 * its intrinsic size, and every other mark uses progressDrawable. The owner sets the drawables,
 * count, padding and gravity, then moves current, whose setter alone triggers a redraw. onDraw
 * computes the row's start offset and top offset from drawGravity, then places each mark so that
 * the wider current mark pushes the later marks right.
 */
package com.telnezo.jp.presentation.views.slider

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import kotlin.math.max

class FramedProgressBar : View {
    var progressDrawable: Drawable? = null
    var currDrawable: Drawable? = null
    var count: Int = 0
    var drawXPadding: Int = 0
    var drawGravity: Int = 0
    /**
     * Only this property invalidates. Changes to the other properties show up at the next redraw.
     */
    var current: Int = 0
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Nothing is drawn without progressDrawable or with count 0. A missing currDrawable falls back
     * to progressDrawable and is kept from then on.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val progressDrawable = progressDrawable ?: return
        if (count == 0) return

        if (currDrawable == null) {
            currDrawable = progressDrawable
        }

        val w = progressDrawable.intrinsicWidth
        val h = progressDrawable.intrinsicHeight

        val cd = currDrawable ?: return
        val cw = cd.intrinsicWidth
        val ch = cd.intrinsicHeight

        val xGravity = Gravity.CENTER_HORIZONTAL or Gravity.END or Gravity.START
        val mh = drawGravity and xGravity
        // The row width is 2*pad + (w+pad)*(count-1) + cw. For example, with width 270, pad 10, w
        // 20, cw 40 and count 3, the row is 120 wide and centering gives a start of 75.
        val marginStart: Int = when {
            (mh == Gravity.END) -> {
                width - (drawXPadding * 2 + (w + drawXPadding) * (count - 1) + cw)
            }
            (mh and Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL -> {
                (width - (drawXPadding * 2 + (w + drawXPadding) * (count - 1) + cw)) / 2
            }
            else -> 0
        }

        val yGravity = Gravity.CENTER_VERTICAL or Gravity.BOTTOM or Gravity.TOP
        val mv = drawGravity and yGravity
        // Aligns using the taller of the two drawables; for example, height 60 with a tallest mark
        // of 40 gives a top of 10 when centered vertically.
        val marginTop: Int = when {
            mv == Gravity.BOTTOM -> {
                height - max(h, ch)
            }
            mv == Gravity.CENTER_VERTICAL -> {
                (height - max(h, ch)) / 2
            }
            else -> 0
        }

        for (i in 0 until count) {
            // The current mark sits at slot i; for example, current 1 starts at 75 + 30 + 10 =
            // 115. If current is at or past count, every mark is drawn plain at slot i.
            if (i == current) {
                val l = marginStart + (drawXPadding + w) * i + drawXPadding
                cd.setBounds(l, marginTop, l + cw, marginTop + ch)
                cd.draw(canvas)
            } else {
                // Items after the current one are shifted by the current item's width
                val thisInd = (w + drawXPadding)
                // Marks before current sit at slot i. Marks after it sit at slot i-1 plus pad+cw.
                // With the numbers above, current 1 ends at 155, and mark 2 starts at 165. With a
                // negative current, every mark sits at slot i.
                val leftMargin =
                    marginStart +
                            drawXPadding +
                            thisInd *
                            if (i < current || current < 0) i else if (i == 0) 0 else i - 1

                val c = drawXPadding + cw

                val l = leftMargin + if (i < current || current < 0) 0 else c
                progressDrawable.setBounds(l, marginTop, l + w, marginTop + h)
                progressDrawable.draw(canvas)
            }
        }
    }
}
