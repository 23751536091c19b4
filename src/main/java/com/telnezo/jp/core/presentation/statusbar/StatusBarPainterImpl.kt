/*
 * Applies colours to a Window's status bar. The preset methods pick either a colour resource or
 * the language's top bar colour. All presets go through the color setter, which writes only when
 * isPossibleToChangeColor is true. When it is false, the getter reports the language's top bar
 * colour instead of the window's.
 */
package com.telnezo.jp.core.presentation.statusbar

import android.view.Window
import com.telnezo.jp.core.R
import com.telnezo.jp.core.domain.models.Language
import com.telnezo.jp.utils.expansions.color

class StatusBarPainterImpl(
    private val window: Window,
    private val language: Language
) : StatusBarPainter {

    override var color: Int
        get() = when {
            !isPossibleToChangeColor() -> language.topBarColor
            else -> window.statusBarColor
        }
        set(value) {
            if (isPossibleToChangeColor()) window.statusBarColor = value
        }

    override fun whiteStatusBar() {
        color = window.context.color(R.color.white_status_bar)
    }

    override fun darkenStatusBar() {
        color = language.topBarColor
    }

    override fun editStatusBar() {
        color = window.context.color(R.color.edit_topbar)
    }

    private fun isPossibleToChangeColor(): Boolean {
        return true
    }

}
