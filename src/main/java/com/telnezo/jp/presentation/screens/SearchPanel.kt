/*
 * Runs a search box as a debounced search. Each edit records the key time and starts a timer that
 * ticks every 200 ms on the UI thread; once a tick sees more than 200 ms without a keystroke,
 * doSearch sends the text to the SearchCallback and stops the timer. currentStringForSearch holds
 * the last text sent, so doSearch and setCallback can tell whether the box changed. Clearing the
 * text stops the timer and calls stopSearch, and tapping the clear icon resets the box. init must
 * run before setCallback, reset's clearing or setColor, which use searchEditText with !!, and a
 * callback must be set before the first search.
 */
package com.telnezo.jp.presentation.screens

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.telnezo.jp.R
import com.telnezo.jp.common_views.fonts.FontsManager
import com.telnezo.jp.domain.callbacks.SearchCallback
import com.telnezo.jp.utils.StringUtils
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class SearchPanel(private val activity: BaseActivity, private val fontsManager: FontsManager, private val backgroundColor: Int) {
    /**
     * Last text sent to the callback, or empty after a clear.
     */
    private var currentStringForSearch = ""

    private var searchEditText: EditText? = null
    private var callback: SearchCallback? = null
    /**
     * Non-null only while a debounce run is active; startTimer checks it so that only one timer
     * runs at a time.
     */
    private var timer: Timer? = null
    private var crossImage: Drawable? = null
    /**
     * Epoch milliseconds of the latest edit, written by afterTextChangedProc and read on each
     * tick.
     */
    private var lastKeyPressed: Long = 0

    /**
     * The first tick runs at once but finds no gap; e.g. with an edit at 1000 and ticks near 1000,
     * 1200 and 1400, usually only the 1400 tick sees a gap over 200 and searches, and every new
     * keystroke pushes that further out.
     */
    private fun startTimer() {
        if (timer == null) {
            timer = Timer()
            val task: TimerTask = object : TimerTask() {
                override fun run() {
                    activity.runOnUiThread {
                        // timer is checked again because a tick posted to the UI thread can run
                        // after stopTimer has cleared it.
                        if (timer != null && Date().time - lastKeyPressed > PERIOD_FOR_SEARCH_TIMER) {
                            doSearch()
                        }
                    }
                }
            }
            timer?.schedule(task, 0, PERIOD_FOR_SEARCH_TIMER.toLong())
        }
    }

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    /**
     * Unlike doSearch this always sends the box text, even when it is unchanged.
     */
    private fun processRequest() {
        searchEditText?.text?.let {
            currentStringForSearch = it.toString()
            callback!!.search(currentStringForSearch)
        }
    }

    /**
     * Runs on the UI thread, where timer ticks are posted. It skips the search when the text
     * still equals the last non-empty search, and stops the timer either way; the next edit
     * starts it again.
     */
    private fun doSearch() {
        if (StringUtils.isEmpty(currentStringForSearch) || currentStringForSearch != searchEditText!!.text.toString()) {
            currentStringForSearch = searchEditText!!.text.toString()
            callback!!.search(currentStringForSearch)
        }
        stopTimer()
    }

    /**
     * Empty text ends the search at once without waiting for a tick; non-empty text shows the
     * clear icon and starts the timer, or leaves a running one alone.
     */
    private fun afterTextChangedProc(text: String) {
        lastKeyPressed = Date().time
        if (StringUtils.isEmpty(text)) {
            stopTimer()
            currentStringForSearch = ""
            callback?.stopSearch()
        } else {
            searchEditText!!.setCompoundDrawablesWithIntrinsicBounds(null, null, crossImage, null)
            startTimer()
        }
    }

    fun getRequest() = searchEditText?.text?.toString() ?: ""

    @SuppressLint("ClickableViewAccessibility")
    fun init(mainView: View) {
        searchEditText = mainView.findViewById<View>(R.id.search_box_editText) as EditText

        searchEditText!!.typeface = fontsManager.helveticaLt

        crossImage = ContextCompat.getDrawable(activity, R.drawable.search_x_icon)
        // The clear icon is shown only if the box already holds non-blank text.
        if (searchEditText!!.text.isNullOrBlank()) searchEditText!!.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            null,
            null
        ) else searchEditText!!.setCompoundDrawablesWithIntrinsicBounds(null, null, crossImage, null)

        searchEditText!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                afterTextChangedProc(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        searchEditText!!.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event != null) {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // The tap counts as on the clear icon when its x is at or past the right
                        // edge minus the icon width and right padding; e.g. right 500, icon 40 and
                        // padding 16 give 444. Returning true consumes the tap.
                        if (searchEditText!!.compoundDrawables[DRAWABLE_RIGHT] != null) {
                            val boundsLeft = searchEditText!!.right -
                                    searchEditText!!.compoundDrawables[DRAWABLE_RIGHT].bounds.width() - searchEditText!!.paddingRight
                            if (event.rawX >= boundsLeft) {
                                reset()
                                return true
                            }
                        }
                    }
                }
                return false
            }
        })
    }

    val isInit get() = searchEditText != null

    /**
     * When the box is already blank only the timer stops. Otherwise search("") empties the box,
     * which through the TextWatcher calls stopSearch, and then also sends the empty string to
     * search.
     */
    fun reset() {
        stopTimer()

        if (!searchEditText?.text.isNullOrBlank()) {
            search("")
            searchEditText!!.clearFocus()
            searchEditText!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            activity.hideKeyboard()
        }
    }

    fun search(request: String) {
        // setText fires the TextWatcher synchronously, so afterTextChangedProc runs before
        // processRequest sends the text.
        searchEditText?.setText(request)
        processRequest()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setCallback(newSearch: Boolean, callback: SearchCallback) {
        stopTimer()

        this.callback = callback
        searchEditText!!.performClick()
        // The new callback is stored first, so the stopSearch fired by emptying the box goes to
        // it.
        if (newSearch) {
            searchEditText!!.setText("")
        }
        setColor(backgroundColor)
        // Text already in the box that was never sent: clearing currentStringForSearch makes the
        // doSearch 400 ms later send it, and afterTextChangedProc shows the clear icon and starts
        // the timer.
        if (currentStringForSearch != searchEditText!!.text.toString()) {
            currentStringForSearch = ""
            val text = searchEditText!!.text.toString()
            if (text.isNotEmpty()) {
                afterTextChangedProc(text)
                searchEditText?.postDelayed({ doSearch() }, 400)
            }
        }
    }

    fun setColor(color: Int) {
        // The background must be a StateListDrawable whose first two children are
        // GradientDrawables, or the casts throw; both get the same color, so focus does not change
        // it.
        val drawable = searchEditText!!.background as StateListDrawable
        val container = drawable.constantState as DrawableContainer.DrawableContainerState?
        val children = container!!.children
        val gradientDrawableFocus = children[0] as GradientDrawable
        val gradientDrawableUnfocus = children[1] as GradientDrawable

        gradientDrawableFocus.setColor(color)
        gradientDrawableUnfocus.setColor(color)
    }

    companion object {
        /**
         * Indexes into compoundDrawables, which are ordered left, top, right, bottom.
         */
        private const val DRAWABLE_LEFT = 0
        private const val DRAWABLE_TOP = 1
        private const val DRAWABLE_RIGHT = 2
        private const val DRAWABLE_BOTTOM = 3

        /**
         * In milliseconds, used both as the tick interval and as the quiet time needed before a
         * search.
         */
        private const val PERIOD_FOR_SEARCH_TIMER = 200
    }
}
