/*
 * An EditText that shrinks or grows its text size so that one line of its text fits inside the
 * view's inner area. Any change to the text, the view size, the minimum size, the maximum size or
 * the cache setting runs adjustTextSize. That method binary-searches pixel sizes between the
 * minimum and the maximum and uses the size tester to check whether each size fits. Results are
 * cached by text length, and the cache is cleared whenever the size bounds or the view size
 * change.
 */
package com.telnezo.jp.presentation.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseIntArray
import android.util.TypedValue
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText

class AutoResizeEditText : AppCompatEditText {

    interface SizeTester {
        fun onTestSize(size: Int, availableSpace: RectF): Int
    }

    private var mAvailableSpaceRect: RectF? = null
    private var mTextCachedSizes: SparseIntArray? = null
    internal var mPaint: TextPaint? = null
    private var mMaxTextSize: Float = 0.toFloat()
    private var mMinTextSize = 2f
    internal val mTextRect = RectF()
    private var mEnableSizeCache = true
    /**
     * Guards adjustTextSize, because the superclass constructor can call the overridden setters
     * before initialize() has created the paint, the cache and the rectangle.
     */
    private var mInitialized = false

    /**
     * Returns -1 when one line of text at suggestedSize fits the available width and height, and
     * 1 otherwise. 0 is never returned.
     */
    private val mSizeTester = object : SizeTester {
        @SuppressLint("WrongThread")
        override fun onTestSize(suggestedSize: Int, availableSpace: RectF): Int {
            mPaint!!.textSize = suggestedSize.toFloat()
            val text = text!!.toString()
            mTextRect.bottom = mPaint!!.fontSpacing
            mTextRect.right = mPaint!!.measureText(text)
            mTextRect.offsetTo(0f, 0f)
            return if (availableSpace.height() >= mTextRect.height() &&
                availableSpace.width() >= mTextRect.width()) -1 else 1
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initialize()
    }

    constructor(context: Context) : super(context, null) {
        initialize()
    }

    /**
     * Applies the result in pixels through super.setTextSize, so that this class's own setTextSize
     * overrides, which change the maximum size, are not called again.
     */
    private fun adjustTextSize() {
        if (!mInitialized) {
            return
        }
        val startSize = mMinTextSize.toInt()
        // The available space excludes compound padding, which covers both the padding and any
        // compound drawables.
        val width = measuredWidth - compoundPaddingLeft - compoundPaddingRight
        val height = measuredHeight - compoundPaddingBottom - compoundPaddingTop
        mAvailableSpaceRect!!.right = width.toFloat()
        mAvailableSpaceRect!!.bottom = height.toFloat()
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            efficientTextSizeSearch(startSize, mMaxTextSize.toInt(), mSizeTester, mAvailableSpaceRect!!).toFloat())
    }

    /**
     * Searches sizes from start to end - 1. A size that fits moves lo above mid, and a size that
     * does not fit moves hi below mid and records it. For example, with a minimum of 2 and a
     * maximum of 200, the first size tried is (2 + 199) >>> 1 = 100.
     */
    private fun binarySearch(start: Int, end: Int, sizeTester: SizeTester, availableSpace: RectF): Int {
        var lastBest = start
        var lo = start
        var hi = end - 1
        var mid: Int
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
            mid = (lo + hi).ushr(1)
            val midValCmp = sizeTester.onTestSize(mid, availableSpace)
            if (midValCmp < 0) {
                lastBest = lo
                lo = mid + 1
            } else if (midValCmp > 0) {
                hi = mid - 1
                lastBest = hi
            } else {
                return mid
            }
        }
        return lastBest
    }

    /**
     * Cached sizes are keyed only by text length, so any two texts with the same length share one
     * entry.
     */
    private fun efficientTextSizeSearch(start: Int, end: Int, sizeTester: SizeTester, availableSpace: RectF): Int {
        if (!mEnableSizeCache) {
            return binarySearch(start, end, sizeTester, availableSpace)
        }
        val text = text!!.toString()
        val key = text.length
        var size = mTextCachedSizes!!.get(key)
        // SparseIntArray.get returns 0 for a missing key, so 0 means "not cached", and a size of 0
        // would be searched again every time.
        if (size != 0) {
            return size
        }
        size = binarySearch(start, end, sizeTester, availableSpace)
        mTextCachedSizes!!.put(key, size)
        return size
    }

    private fun initialize() {
        mPaint = TextPaint(paint)
        // Sets the default upper bound of the search, in pixels.
        mMaxTextSize = 200f
        mAvailableSpaceRect = RectF()
        mTextCachedSizes = SparseIntArray()
        mInitialized = true
        reAdjust()
    }

    private fun reAdjust() {
        adjustTextSize()
    }

    /**
     * Clears the cache on every toggle, so sizes stored before the toggle are not reused
     * afterwards.
     */
    fun enableSizeCache(enable: Boolean) {
        mEnableSizeCache = enable
        mTextCachedSizes!!.clear()
        adjustTextSize()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The cache is cleared before the size check, so even a call with unchanged dimensions
        // drops the stored sizes.
        mTextCachedSizes!!.clear()
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw || h != oldh) {
            reAdjust()
        }
    }


    override fun onTextChanged(text: CharSequence, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        reAdjust()
    }

    fun setMinTextSize(minTextSize: Float) {
        mMinTextSize = minTextSize
        mTextCachedSizes!!.clear()
        reAdjust()
    }

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        super.setText(text, type)
        adjustTextSize()
    }

    /**
     * Without a unit, the value is stored as the maximum size unchanged and is later applied as
     * pixels.
     */
    override fun setTextSize(size: Float) {
        mMaxTextSize = size
        mTextCachedSizes!!.clear()
        adjustTextSize()
    }

    override fun setTextSize(unit: Int, size: Float) {
        val c = context
        val r: Resources?
        if (c == null) {
            r = Resources.getSystem()
        } else {
            r = c.resources
        }
        // Converts the given unit to pixels, so a call such as (COMPLEX_UNIT_SP, 20f) sets the
        // maximum to 20 sp in pixels for the current display metrics.
        mMaxTextSize = TypedValue.applyDimension(unit, size, r!!.displayMetrics)
        mTextCachedSizes!!.clear()
        adjustTextSize()
    }
}
