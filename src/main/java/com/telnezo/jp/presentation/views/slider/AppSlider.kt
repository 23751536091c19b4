/*
 * Hosts a ViewPager2 carousel with an indicator strip beneath it, and advances the carousel on a
 * timer. Every constructor runs init(), which builds the pager and its SliderAdapter. setData
 * fills the adapter and rebuilds the FramedProgressBar with one mark per item. Attaching registers
 * the page callback that moves the indicator's current mark and starts a step that reschedules
 * itself every 6.5 seconds. Detaching clears the flag, removes the pending step and unregisters
 * the callback.
 */
package com.telnezo.jp.presentation.views.slider

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewpager2.widget.ViewPager2
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.R

class AppSlider : LinearLayout {

    private lateinit var pager: ViewPager2

    private var adapter: SliderAdapter? = null
    private var scrollingState: Int = 0

    private var framedProgressBar: FramedProgressBar? = null

    /**
     * Wraps the pager index into the item range; for example, currentItem 7 with 3 items gives 1.
     * With no adapter or items list, the divisor falls back to 1.
     */
    val position: Int
        get() {
            val repeatedPos = pager.currentItem
            val itemsCount = adapter?.items?.size ?: 1
            return repeatedPos % itemsCount
        }

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(
        context: Context, attrs: AttributeSet, defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init()
    }

    /**
     * The pager gets weight 1 in this vertical layout, so it takes the height that the
     * fixed-height progress bar, added later, leaves over.
     */
    private fun init() {
        this.orientation = VERTICAL

        pager = ViewPager2(context).apply {
            id = ViewCompat.generateViewId()
        }
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT,
            1f,
        )
        addView(pager, params)

        adapter = SliderAdapter(LayoutInflater.from(context))
        pager.adapter = adapter
    }

    /**
     * Each run replaces autoScrollStep with a new Runnable and posts it after 6500 ms;
     * onDetachedFromWindow removes that stored step. A step that fires after detach sees
     * attachedToWindow false and ends the loop. A step that fires while the user is dragging skips
     * only the page change and still reschedules.
     */
    private fun launchAutoScrolling() {
        autoScrollStep = Runnable {
            if (!attachedToWindow) return@Runnable
            if (pager.scrollState == ViewPager2.SCROLL_STATE_IDLE)
                next()
            launchAutoScrolling()
        }
        postDelayed(autoScrollStep, 6500L)
    }

    /**
     * Wraps from the last page back to the first; for example, with 3 items, current 2 moves to 0.
     * An empty adapter makes this a no-op.
     */
    private fun next() {
        val itemsCount = adapter?.itemCount ?: 0
        if (itemsCount == 0) return

        val current = pager.currentItem
        val next = if (current == itemsCount - 1) 0 else current + 1
        pager.setCurrentItem(next, true)
    }

    /**
     * Removes the previous indicator before a new one is added. Any exception from removal is
     * swallowed.
     */
    private fun removeLastProgressBarIfNeed() {
        try {
            framedProgressBar ?: return
            removeView(framedProgressBar)
        } catch (e: Exception) {
        }
    }

    /**
     * Called from setData, so each data load replaces the indicator. Because it is added after the
     * pager, it sits below it. isCampaign selects the drawable pair, and only an upgrade-account
     * slider on a tablet gets the extra bottom margin.
     */
    private fun updateProgressBar(
        count: Int,
        isUpgradeAccountSlider: Boolean,
        isCampaign: Boolean
    ) {
        removeLastProgressBarIfNeed()

        framedProgressBar = FramedProgressBar(context)
        framedProgressBar?.apply {
            id = ViewCompat.generateViewId()
            progressDrawable = ContextCompat.getDrawable(
                context,
                if (isCampaign)
                    R.drawable.ic_slider_campaigns_circle
                else
                    R.drawable.ic_slider_progress
            )
            currDrawable = ContextCompat.getDrawable(
                context,
                if (isCampaign)
                    R.drawable.ic_slider_campaigns_circle_current
                else
                    R.drawable.ic_slider_progress_current
            )
            drawGravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            this.count = count
            val h = context.resources
                .getDimension(R.dimen.slider_progress_bar_height)
                .toInt()
            drawXPadding = context.resources
                .getDimension(R.dimen.slider_progress_x_padding)
                .toInt()
            val params = LayoutParams(
                LayoutParams.MATCH_PARENT,
                h
            )
            if (isUpgradeAccountSlider && context.isTablet()) {
                params.bottomMargin = context.resources
                    .getDimension(R.dimen.size_32dp).toInt()
            }
            layoutParams = params
            addView(this)
        }
    }

    private var attachedToWindow = false

    // The pending auto-scroll step, removed at detach so that a reattach runs a single loop.
    private var autoScrollStep: Runnable? = null
    /**
     * scrollingState keeps the last reported state. onPageSelected ignores its argument and uses
     * the wrapped position, so the indicator mark stays within 0 until count.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            scrollingState = state
        }

        override fun onPageSelected(position: Int) {
            framedProgressBar?.current = this@AppSlider.position
        }
    }

    /**
     * The callback is registered again on every attach, matching the unregister in
     * onDetachedFromWindow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        pager.registerOnPageChangeCallback(
            onPageChangedCallback
        )
        launchAutoScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        removeCallbacks(autoScrollStep)
        pager.unregisterOnPageChangeCallback(onPageChangedCallback)
    }

    /**
     * The adapter is filled before the indicator is rebuilt. The new bar starts with current 0
     * until a page is selected.
     */
    fun setData(
        items: List<SliderItem>,
        isUpgradeAccountSlider: Boolean,
        isCampaign: Boolean,
    ) {
        adapter?.setData(items, isUpgradeAccountSlider)
        updateProgressBar(items.size, isUpgradeAccountSlider, isCampaign)
    }
}
