/*
 * Intercepts taps on URL spans in a TextView and passes the link's address to the subclass
 * callback, leaving every other touch to the standard link handling.
 */
package com.telnezo.jp.common_views.listeners

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * A movement method that hands a tapped link's URL to [onLinkClick] instead of opening it.
 */
abstract class TextViewLinkHandler : LinkMovementMethod() {

    abstract fun onLinkClick(url: String?)

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return super.onTouchEvent(widget, buffer, event)

        // Removes padding and adds scroll so the point is in layout coordinates, which makes the
        // character offset below match the text under the finger.
        val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
        val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
        val layout = widget.layout
        val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
        // With no link at that character the default handling runs. With a link, returning true
        // marks the tap as handled without the span's own click.
        val link = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            ?: return super.onTouchEvent(widget, buffer, event)
        onLinkClick(link.url)
        return true
    }
}
