package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.layout.Measured

/**
 * Returns half of the measured width; an odd value loses its remainder.
 */
internal object HalfWidthMeasure1 : (Measured) -> Int {

    override fun invoke(measured: Measured): Int {
        // Integer division rounds toward zero, so 7 yields 3 here.
        return measured.measuredWidth / 2
    }
}
