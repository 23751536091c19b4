/*
 * Builds a swipeable, self-advancing carousel of views inside a ViewSwitcher, with a
 * FramedProgressBar of dots that marks the current slide. initFactory must run before getSlider,
 * which inflates the layout, asks the SliderItemFactory for one view per slide, shows slide 0 and
 * adds the dot bar. Flings from the GestureDetector and ticks from the background Timer both lead
 * to swapLeft or swapRight. These move currentItem through the first/next/prev/last getters,
 * attach slide animations, add the incoming view and show it. The in-animation's end callback then
 * unlocks touches and moves the dot; lockSlider, currentItem, lastSlide and userSlide are the
 * state these paths share.
 */
package com.telnezo.jp.presentation.views.slider

import android.content.Context
import android.os.Handler
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.ViewSwitcher

import androidx.core.content.ContextCompat

import com.telnezo.jp.R
import com.telnezo.jp.utils.extensions.isTablet
import com.obvefen.obvefen101.databinding.MainSliderBinding

import java.util.Timer
import java.util.TimerTask

class MainSlider(private val context: Context) {
    /**
     * Every slide view, built once and indexed by slide number; the ViewSwitcher only holds the
     * shown view and, during a swap, the incoming one.
     */
    private val arrayOfItems: ArrayList<View> = ArrayList()
    /**
     * The view shown before a swap, kept so it can be detached afterwards and the switcher does
     * not keep gaining children.
     */
    private var viewForRemove: View? = null
    private var framedProgressBar: FramedProgressBar? = null
    private var slider: ViewSwitcher? = null
    private var currentItem: Int = 0
    /**
     * When true, swiping past either end wraps around, but only if there is more than one slide.
     */
    private var repeated: Boolean = false
    private var maxCount: Int = 0
    private var leftInAnimation: Animation? = null
    private var leftOutAnimation: Animation? = null
    private var rightInAnimation: Animation? = null
    private var rightOutAnimation: Animation? = null
    /**
     * Bound to the looper of the thread that constructs this object; timer ticks post their swaps
     * through it so views are touched on that thread.
     */
    private val handler = Handler()
    private var gestureScanner: GestureDetector? = null
    /**
     * True from the start of an animated swap until its in-animation ends; while true, touches are
     * consumed without reaching the gesture detector.
     */
    private var lockSlider: Boolean = false
    private var sliderTimer: Timer? = null
    /**
     * Time in milliseconds of the last automatic or user swipe; the timer measures its delays from
     * here.
     */
    private var lastSlide: Long = 0
    /**
     * Set by a fling so the timer waits 10 s instead of 6.5 s before the next automatic swipe.
     */
    private var userSlide: Boolean = false

    private var sliderItemFactory: SliderItemFactory? = null
    private var sliderLayout: RelativeLayout? = null

    /**
     * Reading this has side effects: it resets currentItem to 0 and attaches the touch listener to
     * the returned view.
     */
    private val first: View
        get() {
            currentItem = 0

            val view = arrayOfItems[0]
            initControlLayout(view)
            return view
        }

    /**
     * Increments currentItem before indexing, e.g. with currentItem 1 it returns item 2 and leaves
     * currentItem at 2.
     */
    private val next: View
        get() {
            val view: View
            if (currentItem < maxCount) {
                view = arrayOfItems[++currentItem]
                initControlLayout(view)
            } else {
                view = first
            }
            return view
        }

    /**
     * Jumps to the last slide, index maxCount - 1, and attaches the touch listener.
     */
    private val last: View
        get() {
            currentItem = maxCount - 1

            val view = arrayOfItems[maxCount - 1]
            initControlLayout(view)
            return view
        }

    /**
     * Decrements before indexing; swapLeft reads this only when currentItem > 0, so e.g. 2 becomes
     * 1 and item 1 is returned.
     */
    private val prev: View
        get() {
            val view: View
            if (currentItem > -1) {
                view = arrayOfItems[--currentItem]
                initControlLayout(view)
            } else {
                view = last
            }
            return view
        }

    /**
     * Loaded once and reused. Only the two in-animations get a listener, so onEndInAnimation runs
     * once per swap.
     */
    private fun getLeftInAnimation(): Animation? {
        if (leftInAnimation == null) {
            leftInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_in)

            leftInAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    onEndInAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
        }

        return leftInAnimation
    }

    private fun getLeftOutAnimation(): Animation? {
        if (leftOutAnimation == null) {
            leftOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_left_out)
        }

        return leftOutAnimation
    }

    private fun getRightInAnimation(): Animation? {
        if (rightInAnimation == null) {

            rightInAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_in)

            rightInAnimation!!.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation) {
                    onEndInAnimation()
                }

                override fun onAnimationRepeat(animation: Animation) {}

                override fun onAnimationStart(animation: Animation) {}
            })
        }

        return rightInAnimation
    }

    private fun getRightOutAnimation(): Animation? {
        if (!(rightOutAnimation != null)) {
            rightOutAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_right_out)
        }
        return rightOutAnimation
    }

    /**
     * initFactory must have been called first, because the slide count and items come from
     * sliderItemFactory; the returned layout is for the caller to add to its own hierarchy.
     */
    fun getSlider(
        repeated: Boolean,
        maxCount: Int,
        upgradeItem: Boolean,
        isCampaign: Boolean = false
    ): RelativeLayout {
        this.repeated = repeated
        this.maxCount = sliderItemFactory!!.sizeOfArray
        currentItem = 0

        val itemView = LayoutInflater.from(context)

        sliderLayout = MainSliderBinding.inflate(itemView).root as RelativeLayout

        slider = sliderLayout!!.findViewById(R.id.slider)

        val view = sliderLayout!!.findViewById<RelativeLayout>(R.id.slider_item_root)!!
        // Only non-upgrade sliders get the campaign background.
        if (!upgradeItem) {
            view.setBackgroundResource(R.drawable.bg_slider_campaign)
        }

        initializeGestureScanner()
        // Items must exist before first is read, since it indexes arrayOfItems[0]; the factory has
        // to report at least one item.
        initArrayOfItems(upgradeItem)
        slider!!.addView(first)
        insertProgressBar(maxCount, upgradeItem, isCampaign)

        return sliderLayout!!
    }

    fun initFactory(sliderItemFactory: SliderItemFactory) {
        this.sliderItemFactory = sliderItemFactory
    }

    /**
     * Fills arrayOfItems in index order, calling upgradeItem or createItem for each index from 0
     * to maxCount - 1.
     */
    private fun initArrayOfItems(upgradeItem: Boolean) {
        val size: Int = this.maxCount
        for (i in 0 until size) {
            if (!upgradeItem) {
                arrayOfItems.add(sliderItemFactory!!.createItem(i))
            } else {
                arrayOfItems.add(sliderItemFactory!!.upgradeItem(i))
            }
        }
    }

    /**
     * While unlocked, the event goes to the gesture detector and its result is returned. While
     * locked, the listener returns true so the event is consumed and no new swipe starts
     * mid-animation.
     */
    private fun initControlLayout(v: View) {
        v.setOnTouchListener { v1, event ->
            v1.performClick()
            if (!lockSlider) {
                gestureScanner!!.onTouchEvent(event)
            } else {
                true
            }
        }
    }

    private fun initializeGestureScanner() {
        // onDown returns true so the detector keeps receiving the gesture and can report a fling;
        // scrolling is not handled.
        gestureScanner = GestureDetector(context,
            object : GestureDetector.OnGestureListener {
                override fun onSingleTapUp(e: MotionEvent): Boolean {
                    return true
                }

                override fun onLongPress(e: MotionEvent) {}

                override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                    lastSlide = System.currentTimeMillis()
                    userSlide = true

                    // A positive velocityX means the finger moved right, which shows the previous
                    // slide; zero or negative velocity shows the next one.
                    if (velocityX > 0) {
                        swapLeft()
                    } else {
                        swapRight()
                    }

                    return true
                }

                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }

                override fun onShowPress(e: MotionEvent) {}

                override fun onScroll(
                    e1: MotionEvent?,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean {
                    return false
                }

            })
    }

    /**
     * Dot placement: an upgrade slider on a tablet is pinned to the bottom with a margin, on a
     * phone it sits below the switcher, and any other slider is pinned to the bottom.
     */
    private fun insertProgressBar(count: Int, upgradeItem: Boolean, isCampaign: Boolean) {
        framedProgressBar = FramedProgressBar(context)
        framedProgressBar!!.progressDrawable = (
            ContextCompat.getDrawable(context, if (isCampaign) R.drawable.progress_active_campaign else R.drawable.progress_active_mobile)
        )
        framedProgressBar!!.currDrawable = (
            ContextCompat.getDrawable(context, if (isCampaign) R.drawable.bg_dot_campaign else R.drawable.bg_dot_mobile)
        )
        framedProgressBar!!.drawGravity = Gravity.CENTER
        framedProgressBar!!.count = count
        val drawHeight = context.resources.getDimension(R.dimen.drawHeight).toInt()
        val drawXPadding = context.resources.getDimension(R.dimen.drawXPadding).toInt()
        framedProgressBar!!.drawXPadding = drawXPadding
        val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, drawHeight)
        if (upgradeItem) {
            if (context.isTablet()) {
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.bottomMargin = context.resources.getDimension(R.dimen.slider_dots_bottom_margin).toInt()
            } else {
                params.addRule(RelativeLayout.BELOW, R.id.slider)
            }
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        }
        framedProgressBar!!.layoutParams = params
        sliderLayout!!.addView(framedProgressBar)
    }

    /**
     * The dot only moves once the incoming slide has finished animating. Animations are cleared
     * here and set again by each swap.
     */
    private fun onEndInAnimation() {
        lockSlider = false
        slider!!.inAnimation = null
        slider!!.outAnimation = null

        if (framedProgressBar != null) {
            framedProgressBar!!.current = currentItem
        }
    }

    /**
     * The incoming view is appended after the shown one. With children [old, new] and index 0
     * shown, showPrevious wraps to index 1, so the new view appears. At slide 0 without wrapping,
     * nothing changes and nothing is locked.
     */
    private fun swapLeft() {
        viewForRemove = slider!!.currentView
        if (currentItem > 0) {
            lockSlider = true

            slider!!.inAnimation = getLeftInAnimation()
            slider!!.outAnimation = getLeftOutAnimation()

            val swapView = prev
            slider!!.addView(swapView)
            slider!!.showPrevious()
        } else {
            if (repeated && maxCount > 1) {
                lockSlider = true

                slider!!.inAnimation = getLeftInAnimation()
                slider!!.outAnimation = getLeftOutAnimation()

                val swapView = last
                slider!!.addView(swapView)
                slider!!.showPrevious()
            }
        }
        // If a swap happened, the old view is detached so only the shown view stays; if not,
        // currentView is still viewForRemove and is kept.
        if (slider!!.currentView !== viewForRemove) slider!!.removeView(viewForRemove)
    }

    /**
     * Stops future ticks; a swap already posted to the handler still runs.
     */
    fun cancelSliderTimer() {
        if (sliderTimer != null) {
            sliderTimer!!.cancel()
            sliderTimer = null
        }
    }

    fun destroy() {
        sliderLayout?.removeAllViews()
        slider?.removeAllViews()

        arrayOfItems.clear()
    }

    /**
     * Any running timer is replaced. The timer thread checks every second whether a swipe is due,
     * starting immediately, and it never touches views itself.
     */
    fun startSliderTimer() {
        if (sliderTimer != null) {
            cancelSliderTimer()
        }

        lastSlide = System.currentTimeMillis()
        sliderTimer = Timer()
        sliderTimer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val curr = System.currentTimeMillis()

                // After a user swipe, wait longer before resuming the automatic sliding
                if (userSlide && curr > lastSlide + 10000) {
                    userSlide = false
                    lastSlide = curr
                } else if (!userSlide && curr > lastSlide + 6500) {
                    lastSlide = curr
                } else {
                    return
                }
                // Hands the swap to the handler's thread, because views must not be changed from
                // the Timer thread.
                handler.post { swapRight() }
            }
        }, 0L, 1000L)
    }

    /**
     * Mirrors swapLeft. With maxCount 3 and currentItem 2, currentItem + 1 equals maxCount, so it
     * wraps to first when repeated, and otherwise nothing happens.
     */
    internal fun swapRight() {
        viewForRemove = slider!!.currentView
        if (currentItem + 1 < maxCount) {
            lockSlider = true
            slider!!.inAnimation = getRightInAnimation()
            slider!!.outAnimation = getRightOutAnimation()

            val swapView = next
            slider!!.addView(swapView)
            slider!!.showNext()
        } else {
            if (repeated && maxCount > 1) {
                lockSlider = true

                slider!!.inAnimation = getRightInAnimation()
                slider!!.outAnimation = getRightOutAnimation()

                val swapView = first
                slider!!.addView(swapView)
                slider!!.showNext()
            }
        }
        if (slider!!.currentView !== viewForRemove) slider!!.removeView(viewForRemove)
    }
}
