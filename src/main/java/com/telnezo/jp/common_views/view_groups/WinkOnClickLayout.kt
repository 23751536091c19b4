/*
 * Scales this FrameLayout down and back up each time a touch-down passes through it, and does not
 * consume the touch. The duration and shrink percent are read from XML attributes in init. The
 * animator is created lazily on the first touch, so it picks up whatever values init set.
 */
package com.telnezo.jp.common_views.view_groups

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import com.telnezo.jp.common_views.R

class WinkOnClickLayout : FrameLayout {
	private var duration = DURATION_DEFAULT.toLong()
	private var reductionPercent = REDUCTION_PERCENT_DEFAULT

	/**
	 * The animator is built lazily so that it reads the configured fields after init has run. With
	 * the default 6 percent, the scale goes 1 → 0.94 → 1.
	 */
	private val animator: ValueAnimator by lazy {
		ValueAnimator.ofFloat(1f, 1f - (reductionPercent / 100f), 1f).apply {
			addUpdateListener { anim ->
				val value = anim.animatedValue as Float
				scaleX = value
				scaleY = value
			}
			// The qualified this is needed because inside apply the bare name duration refers to
			// the animator's own property.
			duration = this@WinkOnClickLayout.duration
			interpolator = AccelerateInterpolator()
		}
	}

	constructor(context: Context) : super(context) {
		init()
	}

	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(attrs)
	}

	constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
		init(attrs, defStyle)
	}

	private fun init(attrs: AttributeSet? = null, defStyle: Int = 0) {
		// The one-argument constructor passes null attrs, so both reads fall back to the defaults.
		val array = context.obtainStyledAttributes(attrs, R.styleable.WinkOnClickLayout, defStyle, 0)
		duration = array.getInt(R.styleable.WinkOnClickLayout_animationDuration, DURATION_DEFAULT).toLong()
		reductionPercent = array.getInt(R.styleable.WinkOnClickLayout_reductionPercent, REDUCTION_PERCENT_DEFAULT)
		array.recycle()
	}

	override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
		// A touch-down headed for a child still passes through here. Returning the super result
		// leaves normal dispatch unchanged.
		if (ev?.action == MotionEvent.ACTION_DOWN) {
			animator.start()
		}
		return super.onInterceptTouchEvent(ev)
	}

	companion object {
		private var DURATION_DEFAULT = 400
		private var REDUCTION_PERCENT_DEFAULT = 6
	}
}
