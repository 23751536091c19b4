/*
 * FrameLayout that holds a single KeyActionButton stretched to fill it and plays a scale pulse on
 * the whole container at each touch-down. The press is caught in onInterceptTouchEvent, which
 * still returns the superclass result, so the inner button keeps receiving the gesture and its own
 * click handling.
 */
package com.telnezo.jp.common_views.buttons

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout

class PrimaryAnimatedButton: FrameLayout {

    /**
     * Built on first access, which happens in init through addView.
     */
    private val button : KeyActionButton by lazy {
        KeyActionButton(context)
    }

    // Briefly shrinks and restores the whole container on press
    private val animator : ValueAnimator by lazy {
        // Keyframes 1 → 0.94 → 1 over 400 ms, applied to both axes alike.
        ValueAnimator.ofFloat(1f, 0.94f, 1f).apply {
            addUpdateListener {
                val scale = it.animatedValue as Float
                this@PrimaryAnimatedButton.scaleX = scale
                this@PrimaryAnimatedButton.scaleY = scale
            }
            duration = 400
            interpolator = AccelerateInterpolator()
        }
    }

    constructor(context: Context) : super(context) {
        init()
    }

    private fun init() {
        addView(button)
        button.text = "Primary Button"
        // The cast holds because addView without params gives the child FrameLayout.LayoutParams
        // from the container's defaults.
        val params = button.layoutParams as LayoutParams
        params.width = LayoutParams.MATCH_PARENT
        params.height = LayoutParams.MATCH_PARENT
        button.layoutParams = params
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Only ACTION_DOWN starts the pulse; later move and up events pass through with no
        // animation.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            animator.start()
        }
        return super.onInterceptTouchEvent(ev)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }
    
}
