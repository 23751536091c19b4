/*
 * Draws a horizontal row of arrow-shaped steps, each a filled band with its own color, label and
 * optional icon above it, and reports which column was tapped. Assigning steps rebuilds per-step
 * fill and text paints kept at the same indexes as the list, then requests a redraw. onDraw splits
 * the padded width into equal columns and draws them left to right. The last step's outline starts
 * from arrow points that the previous step left in shared fields, so steps must be drawn in index
 * order. The first step gets a rounded left end and the last step a rounded right end.
 */
package com.telnezo.jp.common_views.stepper

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.dpToPx
import com.telnezo.jp.utils.expansions.drawable
import kotlin.math.floor

class ArrowStepper : View {

    /**
     * color is a color int used as is, while textColor is a color resource id resolved when the
     * paints are built. type overrides the position-based choice of shape, and iconAboveSizeInPx
     * is in pixels. Because the fields are mutable, changes show only after redraw rebuilds the
     * paints.
     */
    class Step(
        var color: Int,
        var text: String,
        var textSizeInPx: Float,
        @ColorRes var textColor: Int,
        var textTypeface: Typeface,
        @DrawableRes var iconAbove: Int? = null,
        var iconAboveSizeInPx: Int = 20,
        var type: Type = Type.DEFAULT
    ) {
        enum class Type {
            DEFAULT,
            FIRST,
            LAST,
            MIDDLE
        }
    }

    var onItemClickedListener: ((Int) -> Unit)? = null

    /**
     * The setter rebuilds stepPaints and textPaints so that entry i of each matches steps[i]; the
     * drawing code indexes all three lists together.
     */
    var steps: List<Step> = arrayListOf()
        set(value) {
            field = value
            spaceBetweenSteps = calculateSpaceBetweenSteps()
            createPaints(forSteps = value)
            createTextPaints(forSteps = value)
            postInvalidate()
        }

    private val stepperTopPadding = context.dpToPx(12f)
    private val stepPaints: ArrayList<Paint> = arrayListOf()
    private val textPaints: ArrayList<TextPaint> = arrayListOf()

    private var spaceBetweenSteps: Float = calculateSpaceBetweenSteps()
    private fun calculateSpaceBetweenSteps(): Float {
        return context.dpToPx(3f)
    }

    private val depth: Float = context.dpToPx(8f)
    private val path = Path()
    /**
     * These hold the top corner, tip and bottom corner of the right edge of the step whose points
     * were set most recently. drawLastStep reads them as left by the step drawn just before it.
     */
    private var lastDrawnStepTopPoint: Pair<Float, Float> = 0f to 0f
    private var lastDrawnStepMiddlePoint: Pair<Float, Float> = 0f to 0f
    private var lastDrawnStepBottomPoint: Pair<Float, Float> = 0f to 0f

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(attrs, defStyle)
    }

    /**
     * The listener returns false so the touch is not consumed, and only ACTION_DOWN triggers a tap
     * report.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                notifyStepTapped(event)
            }
            false
        }
    }

    private fun contentHeight(): Int {
        return height - paddingTop - paddingBottom
    }

    private fun contentWidth(): Float {
        // This is the width left for the steps after horizontal padding, minus one arrow depth.
        return (width - paddingLeft) - paddingRight - depth
    }

    /**
     * Fill paint for a step body; the returned TextPaint is used only as a plain Paint for shapes.
     */
    private fun createPaint(strokeColor: Int): Paint {
        val paint = TextPaint()
        paint.strokeWidth = 5f
        paint.style = Paint.Style.FILL
        paint.isAntiAlias = true
        paint.color = strokeColor
        paint.strokeCap = Paint.Cap.ROUND
        return paint
    }

    private fun createPaints(forSteps: List<Step>) {
        stepPaints.clear()
        forSteps.forEach { step ->
            stepPaints.add(createPaint(step.color))
        }
    }

    private fun createTextPaints(forSteps: List<Step>) {
        textPaints.clear()
        forSteps.forEach { step ->
            textPaints.add(
                TextPaint().apply {
                    textSize = step.textSizeInPx
                    color = context.color(step.textColor)
                    typeface = step.textTypeface
                }
            )
        }
    }

    /**
     * DEFAULT picks the shape by position (index 0 is first, the last index is last, anything else
     * is middle), while the other types force a shape whatever the index. For example, with 3
     * DEFAULT steps, index 1 draws as a middle step.
     */
    private fun drawStep(canvas: Canvas, step: Int, widthOfStep: Float, contentHeight: Float, contentWidth: Float) {
        when (steps[step].type) {
            Step.Type.DEFAULT -> {
                if (step == 0) {
                    drawFirstStep(canvas, widthOfStep, contentHeight)
                } else if (step == steps.size - 1) {
                    drawLastStep(canvas, widthOfStep, contentHeight, contentWidth)
                } else {
                    drawMiddleStep(canvas, step, widthOfStep, contentHeight)
                }
            }
            Step.Type.FIRST -> {
                drawFirstStep(canvas, widthOfStep, contentHeight)
            }
            Step.Type.LAST -> {
                drawLastStep(canvas, widthOfStep, contentHeight, contentWidth)
            }
            else -> {
                drawMiddleStep(canvas, step, widthOfStep, contentHeight)
            }
        }
    }

    private fun drawIconForStep(canvas: Canvas, step: Int, widthOfStep: Float) {
        val currentStep = steps[step]
        currentStep.iconAbove?.let {
            // The !! throws if the resource yields no drawable.
            val iconDrawable = context.resources.drawable(it)!!
            // This is the horizontal centre of the step's column: widthOfStep 100 and step 2 give
            // 250, so a 20 px icon spans 240 to 260 from y 0.
            val halfFullSizeOfTheItem = widthOfStep / 2 + widthOfStep * step
            val xCenter = halfFullSizeOfTheItem.toInt()
            iconDrawable.setBounds(
                (xCenter - (currentStep.iconAboveSizeInPx / 2)),
                0,
                (xCenter + (currentStep.iconAboveSizeInPx / 2)),
                currentStep.iconAboveSizeInPx
            )
            iconDrawable.draw(canvas)
        }
    }

    private fun drawFirstStep(canvas: Canvas, widthOfStep: Float, contentHeight: Float) {
        val paint = stepPaints[0]
        val textPaint = textPaints[0]

        val step = steps[0]

        // A rounded rectangle over the left half of the column gives the rounded left end. The
        // path drawn next covers its right-hand corners and joins it to the arrow tip.
        canvas.drawRoundRect(
            RectF(
                0f,
                stepperTopPadding,
                widthOfStep / 2,
                contentHeight
            ),
            height / 6f,
            height / 6f,
            paint
        )
        path.reset()
        path.moveTo(height / 6f, stepperTopPadding)

        initFirstStepPoints(widthOfStep, contentHeight)
        path.lineTo(lastDrawnStepTopPoint.first, lastDrawnStepTopPoint.second)
        path.lineTo(lastDrawnStepMiddlePoint.first, lastDrawnStepMiddlePoint.second)
        path.lineTo(lastDrawnStepBottomPoint.first, lastDrawnStepBottomPoint.second)
        path.lineTo(height / 6f, contentHeight)
        path.lineTo(height / 6f, stepperTopPadding)

        canvas.drawPath(path, paint)

        // The baseline is the vertical centre of the band below stepperTopPadding, pushed down by
        // a third of the text size. For example, contentHeight 60, top 12 and size 15 give 36 + 5
        // = 41.
        canvas.drawText(
            step.text,
            widthOfStep / 2,
            (contentHeight - stepperTopPadding) / 2 + stepperTopPadding + step.textSizeInPx / 3,
            textPaint
        )
    }

    private fun drawMiddleStep(canvas: Canvas, index: Int, widthOfStep: Float, contentHeight: Float) {
        path.reset()
        val step = steps[index]
        initPointsForStep(index, widthOfStep, contentHeight)

        // Subtracting widthOfStep from this step's points gives the previous step's points, which
        // form this step's notched left edge.
        val el1 =
            lastDrawnStepTopPoint.copy(first = lastDrawnStepTopPoint.first - widthOfStep)

        val el2 =
            lastDrawnStepMiddlePoint.copy(first = lastDrawnStepMiddlePoint.first - widthOfStep)

        val el3 =
            lastDrawnStepBottomPoint.copy(first = lastDrawnStepBottomPoint.first - widthOfStep)

        // The outline starts at the notch, spaceBetweenSteps right of the previous tip. With
        // widthOfStep 100, index 1, depth 8 and spacing 3, the previous tip is at x 105, the notch
        // at 108, this step's top corner at 197 and its tip at 205.
        path.setLastPoint(el2.first + spaceBetweenSteps, el2.second)
        path.lineTo(el1.first + spaceBetweenSteps, el1.second)
        path.lineTo(lastDrawnStepTopPoint.first, lastDrawnStepTopPoint.second)
        path.lineTo(lastDrawnStepMiddlePoint.first, lastDrawnStepMiddlePoint.second)
        path.lineTo(lastDrawnStepBottomPoint.first, lastDrawnStepBottomPoint.second)
        path.lineTo(el3.first + spaceBetweenSteps, el3.second)
        path.lineTo(el2.first + spaceBetweenSteps, el2.second)

        canvas.drawPath(path, stepPaints[index])

        canvas.drawText(
            step.text,
            widthOfStep / 2 + index * widthOfStep,
            (contentHeight - stepperTopPadding) / 2 + stepperTopPadding + step.textSizeInPx / 3,
            textPaints[index]
        )
    }

    private fun drawLastStep(canvas: Canvas, widthOfStep: Float, contentHeight: Float, contentWidth: Float) {
        val paint = stepPaints.last()
        val textPaint = textPaints.last()

        val step = steps.last()
        path.reset()

        // This reads the points left by the step drawn just before, so it must run after that
        // step. The outline runs from that notch to a straight edge 15 px short of contentWidth.
        path.setLastPoint(
            lastDrawnStepMiddlePoint.first + spaceBetweenSteps,
            lastDrawnStepMiddlePoint.second
        )
        path.lineTo(lastDrawnStepTopPoint.first + spaceBetweenSteps, lastDrawnStepTopPoint.second)
        path.lineTo(contentWidth - 15, stepperTopPadding)
        path.lineTo(contentWidth - 15, contentHeight)

        path.lineTo(
            lastDrawnStepBottomPoint.first + spaceBetweenSteps,
            lastDrawnStepBottomPoint.second
        )
        path.lineTo(
            lastDrawnStepMiddlePoint.first + spaceBetweenSteps,
            lastDrawnStepMiddlePoint.second
        )

        canvas.drawPath(path, paint)

        // A rounded rectangle over the right half of the last column gives the rounded right end
        // on top of the path.
        canvas.drawRoundRect(
            RectF(
                contentWidth - widthOfStep / 2,
                stepperTopPadding,
                contentWidth,
                contentHeight
            ),
            height / 6f,
            height / 6f,
            paint
        )
        canvas.drawText(
            step.text,
            contentWidth - widthOfStep / 2,
            (contentHeight - stepperTopPadding) / 2 + stepperTopPadding + step.textSizeInPx / 3,
            textPaint
        )
    }

    private fun initPointsForStep(index: Int, widthOfStep: Float, contentHeight: Float) {
        // x1 is the right edge of column index. The top and bottom corners sit spaceBetweenSteps
        // inside it, and the tip pokes depth beyond it at the band's vertical middle.
        val x1 = widthOfStep + index * widthOfStep
        lastDrawnStepTopPoint = x1 - spaceBetweenSteps to stepperTopPadding
        lastDrawnStepMiddlePoint = x1 + depth - spaceBetweenSteps to
            (contentHeight - stepperTopPadding) / 2 + stepperTopPadding
        lastDrawnStepBottomPoint = x1 - spaceBetweenSteps to contentHeight
    }

    /**
     * These are the same points that initPointsForStep gives for index 0.
     */
    private fun initFirstStepPoints(widthOfStep: Float, contentHeight: Float) {
        lastDrawnStepTopPoint = widthOfStep - spaceBetweenSteps to stepperTopPadding
        lastDrawnStepMiddlePoint = widthOfStep + depth - spaceBetweenSteps to
            (contentHeight - stepperTopPadding) / 2 + stepperTopPadding
        lastDrawnStepBottomPoint = widthOfStep - spaceBetweenSteps to contentHeight
    }

    private fun notifyStepTapped(event: MotionEvent) {
        // Integer division over the full view width: width 300 with 3 steps gives columns of 100,
        // so a tap at x 250 reports step 2. With no steps the count is 1, so taps inside the view
        // report 0.
        val widthOfTheItem = width / getCountOfItems()
        val tappedItem = floor(event.x / widthOfTheItem).toInt()
        onItemClickedListener?.invoke(tappedItem)
    }

    private fun getCountOfItems(): Int {
        return if (steps.isEmpty()) {
            1 // Avoids dividing by zero
        } else {
            steps.size
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (steps.isEmpty()) {
            return
        }
        val contentWidth = contentWidth()
        val contentHeight = contentHeight()
        canvas.save()
        // Shifting the origin to the padded content area lets all step coordinates start at 0.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        val widthOfStep = contentWidth / getCountOfItems()

        for (index in 0 until getCountOfItems()) {
            // Drawing step
            drawStep(canvas, index, widthOfStep, contentHeight.toFloat(), contentWidth)
            // Drawing icon
            drawIconForStep(canvas, index, widthOfStep)
        }
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Recomputes the 3 dp spacing and schedules a redraw after each measure pass.
        spaceBetweenSteps = calculateSpaceBetweenSteps()
        postInvalidate()
    }

    /**
     * Reassigning steps reruns its setter, which rebuilds the paints after Step fields were
     * changed in place.
     */
    fun redraw() {
        steps = steps
    }
}
