/*
 * Records a column's measured height once, converting the layout's pixel height to dp with the
 * given density, and derives the new-label height from it.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class ColumnHeightMeasure(
    private val density: Density,
    private val columnHeightDp: MutableState<Dp>,
    private val columnHeightNewLabelDp: MutableState<Dp>
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Only runs while the stored height is zero, so once a nonzero height is stored, later
        // layout passes change neither value.
        if (columnHeightDp.value == 0.dp) {
            with(density) {
                val heightDp = coordinates.size.height.toDp()
                columnHeightDp.value = heightDp
                // Derived from the stored height: for example, 400 dp measured gives 340 dp.
                columnHeightNewLabelDp.value = columnHeightDp.value - 60.dp
            }
        }
    }
}
