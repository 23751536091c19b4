/*
 * Converts a measured pixel size into dp and stores it in the shared height state through
 * setResultingHeight.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

internal class ResultingHeightUpdater(
    private val density: Float,
    private val resultingHeight: MutableState<Dp>,
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Dividing by density turns pixels into dp; for example, 300 px at density 2.0 gives 150
        // dp.
        setResultingHeight(
            mutableState = resultingHeight,
            height = size.height / density,
        )
    }
}
