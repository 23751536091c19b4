package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import com.telnezo.jp.assignments.views.handgraded.audio.components.pxToDp

internal class WotdExtraPaddingCallback(
    private val fragment: WordOfTheDayFragment
) : (LayoutCoordinates) -> Unit {

    /**
     * Layout gives the size in pixels, so the height is converted to dp first.
     */
    override fun invoke(it: LayoutCoordinates) {
        // The measured height of the node becomes the extra bottom padding
        fragment.extraBottomPaddingState.value = pxToDp(it.size.height.toFloat()).dp
    }
}
