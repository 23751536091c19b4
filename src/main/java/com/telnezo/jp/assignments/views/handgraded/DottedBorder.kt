/*
 * Settings for a dotted border: top edge only or full outline, dot size, corner radius, dot
 * spacing and colour.
 */
package com.telnezo.jp.assignments.views.handgraded

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class DottedBorder(
    val type: Type,
    val strokeWidth: Dp,
    val cornerRadius: Dp,
    val advance: Dp,
    val color: Color
) {

    enum class Type {
        TOP, FULL
    }
}
