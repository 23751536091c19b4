/*
 * An image view that paints a filled shape over its image in the screen background colour. The
 * shape's top edge is the lower half of an ellipse slightly wider than the view, and the shape
 * extends down to the view's bottom corners. The ellipse's vertical position is a fraction of the
 * display height, chosen by display orientation. init runs from every constructor so the paint
 * exists before any drawing.
 */
package com.telnezo.jp.assignments.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.telnezo.jp.assignments.R
import com.telnezo.jp.utils.expansions.getColorById

class CropBackgroundView : AppCompatImageView {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
    }

    constructor(context: Context) : super(context, null) {
        init()
    }

    private val path = Path()

    private lateinit var paint: Paint

    private fun init() {
        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.color = getColorById(context, R.color.assignment_screens_background)
    }

    // Scale image to fit height/width appropriately
    private fun scaleImage(): Boolean {
        val matrix = Matrix()
        val hasCustomHeight: Boolean
        val ratioOfDrawingSpace: Double =
            if ((parent as View).width >= (parent as View).height) CIRCLE_HEIGHT_OF_HORIZONTAL_LAYOUT else 0.33
        val screenWidth = width
        val maximumHeight = (parent as View).height * ratioOfDrawingSpace
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        val _matrix = imageMatrix
        val scale = screenWidth.toFloat() / drawableWidth
        // true when the scaled drawable is taller than the allowed drawing space
        hasCustomHeight = drawableHeight * scale > maximumHeight
        _matrix.postScale(scale, scale)
        matrix.set(_matrix)
        imageMatrix = matrix
        return hasCustomHeight
    }

    public override fun onDraw(canvas: Canvas) {

        super.onDraw(canvas)

        val screenWidth = width
        // These are display dimensions, not view ones: screenHeight holds the display width and
        // screenHeight2 the display height, so the comparison tests for landscape.
        val screenHeight = resources.displayMetrics.widthPixels
        val screenHeight2 = resources.displayMetrics.heightPixels
        val ratio =
            if (screenHeight >= screenHeight2) CIRCLE_HEIGHT_OF_HORIZONTAL_LAYOUT.toFloat() else CIRCLE_HEIGHT_OF_VERTICAL_LAYOUT.toFloat()
        // On a portrait display 2000px tall, ratio 0.25 gives max 500, so the oval spans y 200 to
        // 500.
        val max = ratio * screenHeight2
        // The oval runs 10% past each side of the view, so the curve's ends fall outside the
        // visible width.
        val rectF = RectF(
            -0.1f * screenWidth,
            max * 0.4f,
            screenWidth * 1.1f,
            max
        )
        path.reset()
        // Sweeping 0 to 180 degrees goes clockwise from the right end through the oval's bottom to
        // its left end. The result is a curve lowest at the centre (y = max) and highest at the
        // sides.
        path.addArc(rectF, 0f, 180f)
        // From the arc's left end the path drops to the bottom-left corner and crosses to
        // bottom-right. close then joins it back to the arc's right end.
        path.lineTo(0f, height.toFloat())
        path.lineTo(width.toFloat(), height.toFloat())
        path.close()
        canvas.drawPath(path, paint)
    }

    companion object {
        /**
         * These are the fractions of display height where the curve bottoms out, in landscape and
         * in portrait.
         */
        private val CIRCLE_HEIGHT_OF_HORIZONTAL_LAYOUT = 0.4
        private val CIRCLE_HEIGHT_OF_VERTICAL_LAYOUT = 0.25
    }
}
