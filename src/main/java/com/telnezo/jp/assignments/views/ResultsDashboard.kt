/*
 * Shows results as an arc plus three boxes, which take the first, second and third values of
 * setValues in the views named correct, incorrect and skipped. setValues hands the numbers to the
 * arc, writes them as text and then reveals the boxes one at a time. animated sets both the box
 * delays here and the arc's own flag, so it must be called before setValues to affect that run.
 */
package com.telnezo.jp.assignments.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.telnezo.jp.assignments.databinding.ResultsDashboardBinding
import com.telnezo.jp.utils.expansions.discardDecimalZeroIfNeed

class ResultsDashboard : FrameLayout {

    /// region DI
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }
    /// endregion

    /// region vars
    private val binder by lazy { ResultsDashboardBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Defaults to true, so the boxes appear 300 ms apart unless animated(false) is called.
     */
    private var isAnimated = true

    /// endregion

    /// region setup
    fun init() {
        // Touches the binding so the layout is inflated right away
        val root = binder.root
    }
    /// endregion

    private fun startBoxesAnimation() {
        // When animated, the boxes show at 300, 600 and 900 ms; otherwise all three are posted
        // with no delay, still in this order.
        val threshold = if (isAnimated) 300L else 0L
        postDelayed({ binder.correctBox.visibility = VISIBLE }, threshold)
        postDelayed({ binder.wrongBox.visibility = VISIBLE }, threshold * 2)
        postDelayed({ binder.skippedBox.visibility = VISIBLE }, threshold * 3)
    }

    /// shared interface
    fun setValues(firstSection: Float, secondSection: Float, thirdSection: Float) {
        binder.arc.setValues(firstSection, secondSection, thirdSection)

        binder.correct.text = firstSection.toString().discardDecimalZeroIfNeed()
        binder.incorrect.text = secondSection.toString().discardDecimalZeroIfNeed()
        binder.skipped.text = thirdSection.toString().discardDecimalZeroIfNeed()

        startBoxesAnimation()
    }

    @SuppressLint("SetTextI18n")
    fun setMax(value: Float) {
        binder.arc.max = value
    }

    fun getMax() = binder.arc.max

    fun animated(isAnimated: Boolean) {
        this.isAnimated = isAnimated
        binder.arc.animated(isAnimated)
    }
}
