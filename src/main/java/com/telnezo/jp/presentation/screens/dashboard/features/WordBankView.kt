/*
 * A vertical compound view that inflates wb_dashboard_view into itself. It exposes the title and
 * two alternative containers, locked and unlocked. isLocked switches which container is visible
 * and sets the title color to match.
 */
package com.telnezo.jp.presentation.screens.dashboard.features

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.telnezo.jp.R

class WordBankView : LinearLayout {
    private lateinit var root: View

    lateinit var title: TextView
    lateinit var locked: FrameLayout
    lateinit var unlocked: CardView

    constructor(context: Context) : super(context) {
        initView(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(attrs, defStyle)
    }

    private fun initView(attrs: AttributeSet?, defStyle: Int) {
        // With this view as root, inflate attaches the layout as its children. The following !!
        // calls throw if an id is absent from the layout.
        root = inflate(context, R.layout.wb_dashboard_view, this)
        title = root.findViewById(R.id.title)!!
        locked = root.findViewById(R.id.locked)!!
        unlocked = root.findViewById(R.id.unlocked)!!

        orientation = VERTICAL
    }

    /**
     * Exactly one of the locked and unlocked containers ends up visible. GONE also removes the
     * hidden one from the layout.
     */
    fun isLocked(isLocked: Boolean) {
        if (isLocked) {
            title.setTextColor(ContextCompat.getColor(context, R.color.secondary_text_color))
        } else {
            title.setTextColor(ContextCompat.getColor(context, R.color.primary_text_color))
        }

        locked.visibility = if (isLocked) View.VISIBLE else View.GONE
        unlocked.visibility = if (isLocked) View.GONE else View.VISIBLE
    }

    fun setTitle(text: String) {
        title.text = text
    }
}
