package com.telnezo.jp.presentation.screens.browse.selectLevel

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telnezo.jp.domain.services.level.UserLevel

/**
 * The library's "select level" row: the user's level icon and name. A tap is handled by the
 * click listener the library panel sets on it.
 */
class SelectLevelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val icon = ImageView(context)
    private val label = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(icon)
        addView(label)
    }

    fun setLevel(level: UserLevel) {
        label.text = level.name
        icon.setImageResource(level.getIcon())
    }
}
