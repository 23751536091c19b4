package com.telnezo.jp.presentation.screens.browse.adapter

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorInt
import com.telnezo.jp.assignments.R
import com.telnezo.jp.utils.expansions.color
import com.telnezo.jp.utils.expansions.setColor
import kotlin.Pair

/**
 * Shows the raw level string and colors the badge from getLevelBadgeColor. The existing background
 * must accept the setColor extension.
 */
fun TextView.showLevel(level: String) {
    text = level
    val badgeColors = context.getLevelBadgeColor(level)
    background.setColor(badgeColors.first)
    setTextColor(badgeColors.second)
}

/**
 * Returns (badge background, text color). Matching is exact and case-sensitive, so any other
 * string falls back to absolute-beginner colors with black text.
 */
fun Context.getLevelBadgeColor(level: String): Pair<Int, Int> {
    @ColorInt val black = 0xFF000000.toInt()
    @ColorInt val white = 0xFFFFFFFF.toInt()
    val default = color(R.color.absolute_beginner_bage) to black
    return when (level) {
        "Absolute Beginner" -> color(R.color.absolute_beginner_bage) to black
        "Beginner" -> color(R.color.beginner_bage) to white
        "Intermediate" -> color(R.color.intermediate_bage) to white
        "Upper Intermediate" -> color(R.color.upper_intermediate_bage) to white
        "Advanced" -> color(R.color.advanced_bage) to white
        "Bonus" -> color(R.color.bonus_bage) to black
        else -> default
    }
}
