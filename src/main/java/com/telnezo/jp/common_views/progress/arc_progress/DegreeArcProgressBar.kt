/*
 * Draws a gauge arc with a full-length background track and three stacked, thinner colored
 * sections whose lengths are given in degrees. Colors come from XML attributes with resource
 * defaults, and the paints are built once during construction. Setting the angle or any section
 * value schedules a redraw. onDraw sizes an oval rect to the view and paints the arcs back to
 * front, so each earlier section covers the start of the later ones.
 */
package com.telnezo.jp.common_views.progress.arc_progress

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.telnezo.jp.common_views.R
import com.telnezo.jp.utils.expansions.color
import kotlin.math.min

open class DegreeArcProgressBar : View {

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private var backgroundLineColor: Int = context.color(BACKGROUND_LINE_DEFAULT_COLOR)
    private var firstSectionColor: Int = context.color(FIRST_SECTION_DEFAULT_COLOR)
    private var secondSectionColor: Int = context.color(SECOND_SECTION_DEFAULT_COLOR)
    private var thirdSectionColor: Int = context.color(THIRD_SECTION_DEFAULT_COLOR)
    /**
     * Used as both the start angle and the sweep of every arc, in degrees clockwise from 3
     * o'clock. The default 180 runs from the left end over the top to the right end, and it also
     * caps every section.
     */
    open var arcAngle = 180f
        set(value) {
            field = value
            postInvalidate()
        }
    private val strokeWidth: Float = context.resources.getDimension(R.dimen.progress_arc_width)
    /**
     * Sections are 3/5 of the track width, so a 10px track gives 6px sections and the track stays
     * visible along both edges.
     */
    private val sectionWidth: Float = strokeWidth * 3 / 5

    open var firstSectionValue = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    open var secondSectionValue = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    open var thirdSectionValue = 0f
        set(value) {
            field = value
            postInvalidate()
        }

    private var rect: RectF? = null
    private lateinit var backgroundLinePaint: Paint
    private lateinit var firstSectionPaint: Paint
    private lateinit var secondSectionPaint: Paint
    private lateinit var thirdSectionPaint: Paint

    private fun createPaint(strokeColor: Int, width: Float): Paint {
        val mPaint = TextPaint()
        mPaint.strokeWidth = width
        mPaint.style = Paint.Style.STROKE
        mPaint.isAntiAlias = true
        mPaint.color = strokeColor
        mPaint.strokeCap = Paint.Cap.ROUND
        return mPaint
    }

    /**
     * Each getter returns a running total clamped to arcAngle. With values 60, 50 and 100 and
     * arcAngle 180, the third, second and first sweeps are 180, 110 and 60.
     */
    private fun getFirstSectionDegrees(): Float {
        return min(arcAngle, firstSectionValue)
    }

    private fun getSecondSectionDegrees(): Float {
        return min(arcAngle, firstSectionValue + secondSectionValue)
    }

    private fun getThirdSectionDegrees(): Float {
        return min(arcAngle, firstSectionValue + secondSectionValue + thirdSectionValue)
    }

    /**
     * Kotlin runs property initializers before a secondary constructor body, so strokeWidth and
     * sectionWidth already hold their values when the paints are built here.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        val a =
            context.obtainStyledAttributes(attrs, R.styleable.DegreeArcProgressBar, defStyle, 0)

        @Suppress("DEPRECATION")
        backgroundLineColor = a.getColor(
            R.styleable.DegreeArcProgressBar_backgroundLineColor,
            context.color(BACKGROUND_LINE_DEFAULT_COLOR)
        )

        @Suppress("DEPRECATION")
        firstSectionColor = a.getColor(
            R.styleable.DegreeArcProgressBar_firstSectionLineColor,
            context.color(FIRST_SECTION_DEFAULT_COLOR)
        )

        @Suppress("DEPRECATION")
        secondSectionColor = a.getColor(
            R.styleable.DegreeArcProgressBar_secondSectionLineColor,
            context.color(SECOND_SECTION_DEFAULT_COLOR)
        )

        @Suppress("DEPRECATION")
        thirdSectionColor = a.getColor(
            R.styleable.DegreeArcProgressBar_thirdSectionLineColor,
            context.color(THIRD_SECTION_DEFAULT_COLOR)
        )

        // The TypedArray is recycled only after every attribute has been read.
        a.recycle()

        backgroundLinePaint = createPaint(backgroundLineColor, strokeWidth)
        firstSectionPaint = createPaint(firstSectionColor, sectionWidth)
        secondSectionPaint = createPaint(secondSectionColor, sectionWidth)
        thirdSectionPaint = createPaint(thirdSectionColor, sectionWidth)
    }

    /**
     * Color resource ids used when the layout sets no matching attribute.
     */
    companion object {
        val BACKGROUND_LINE_DEFAULT_COLOR = R.color.assignment_background_line_color

        val FIRST_SECTION_DEFAULT_COLOR = R.color.assignment_right_answers_section_color

        val SECOND_SECTION_DEFAULT_COLOR = R.color.assignment_wrong_answers_section_color

        val THIRD_SECTION_DEFAULT_COLOR = R.color.assignment_skipped_answers_section_color
    }

    /**
     * Clearing rect makes onDraw rebuild it on the next pass.
     */
    override fun invalidate() {
        rect = null
        super.invalidate()
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val contentWidth =
            width - paddingLeft - paddingRight - strokeWidth / 2
        // The rect is twice the content height so that only its upper half is visible
        val contentHeight =
            (height - paddingTop - paddingBottom) * 2f - strokeWidth * 2
        // Rebuilds the rect only when it was cleared or the view size changed. For example, width
        // 200, height 100, no padding and a 10px stroke give right 195 and bottom 180.
        if (rect == null || rect?.right != contentWidth || rect?.bottom != contentHeight) {
            rect = RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                contentWidth,
                contentHeight
            )
        }

        // Copies the field into a non-null local for drawArc.
        val rect = rect ?: return

        // Drawn from longest to shortest sweep, so each shorter section paints over the start of
        // the longer one, leaving the first section at the arc's start followed by the second and
        // third.
        canvas.drawArc(rect, arcAngle, arcAngle, false, backgroundLinePaint)
        canvas.drawArc(rect, arcAngle, getThirdSectionDegrees(), false, thirdSectionPaint)
        canvas.drawArc(rect, arcAngle, getSecondSectionDegrees(), false, secondSectionPaint)
        canvas.drawArc(rect, arcAngle, getFirstSectionDegrees(), false, firstSectionPaint)
    }
}
