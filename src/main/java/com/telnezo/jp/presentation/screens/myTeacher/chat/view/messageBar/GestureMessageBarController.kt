/*
 * Lets the user drag the message bar's text field to resize it, and collapses it on a downward
 * fling. Each touch goes to the gesture detector first, and that detector only acts on flings.
 * Moves then size the field from the finger's screen Y relative to the field's top edge. lastDownY
 * is set on down and cleared on collapse, and while it is null, moves are ignored until the next
 * down.
 */
package com.telnezo.jp.presentation.screens.myTeacher.chat.view.messageBar

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.view.GestureDetectorCompat
import com.telnezo.jp.utils.expansions.hideKeyboard
import kotlin.math.abs
import kotlin.math.min

class GestureMessageBarController(private val field: EditText, private val panel: MessageBar, context: Context) : View.OnTouchListener, GestureDetector.OnGestureListener {
    private var lastDownY: Float? = null

    private val detector = GestureDetectorCompat(context, this)

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastDownY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> {
                if (lastDownY == null) return true
                val layoutParams = field.layoutParams
                val pos = IntArray(2)
                field.getLocationOnScreen(pos)

                // Resize the field to follow the finger, capped by its content and max lines
                var newHeight = field.height + pos[1] - abs(event.rawY).toInt()
                // The cap is the smaller of the max-lines height and the content height. With
                // 10+10 padding, line height 40, 5 max lines and 2 lines of text, these are 220
                // and 100, so the cap is 100.
                val maxHeight = field.paddingTop + field.paddingBottom + field.lineHeight * field.maxLines
                val minHeight = field.paddingTop + field.paddingBottom + field.lineHeight * field.lineCount
                if (newHeight > min(maxHeight, minHeight)) {
                    newHeight = min(maxHeight, minHeight)
                }

                // Heights under 1.3 times minHeight snap to it. With minHeight 100, anything below
                // 130 becomes 100.
                if (newHeight < field.minHeight * 1.3) {
                    layoutParams.height = field.minHeight
                } else {
                    layoutParams.height = newHeight
                }

                // field.height is the size from the last layout, because the new params only apply
                // at the end of this branch.
                if (panel.isBigField().not() && field.height > field.minHeight) {
                    panel.setBigTextField(true, false)
                } else {
                    if (field.height == field.minHeight && panel.isBigField()) {
                        field.hideKeyboard()
                        panel.setBigTextField(false)
                        lastDownY = null
                        if (field.hasFocus()) {
                            field.clearFocus()
                        }
                    }
                }

                field.layoutParams = layoutParams
            }
        }
        // Returns true for every event, so the view consumes the whole gesture.
        return true
    }

    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // An upward fling has a start Y above the end Y and is ignored. A downward fling, or one
        // without a start event, collapses the field.
        if (e1 != null && e1.rawY - e2.rawY > 0) {
            return true
        }
        field.hideKeyboard()
        panel.setBigTextField(false)
        lastDownY = null
        if (field.hasFocus()) {
            field.clearFocus()
        }
        return true
    }
}
