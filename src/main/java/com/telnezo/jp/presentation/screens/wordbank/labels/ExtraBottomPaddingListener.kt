package com.telnezo.jp.presentation.screens.wordbank.labels

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp

import com.telnezo.jp.assignments.views.handgraded.audio.components.pxToDp

internal class ExtraBottomPaddingListener(private val fragment: WordBankLabelsFragment) :
    Function1<LayoutCoordinates, Unit> {
    /**
     * Runs with each new layout. For example, a packed size of 0x000001F400000060 gives a height
     * of 0x60, which is 96 px, before conversion with pxToDp.
     */
    override fun invoke(it: LayoutCoordinates) {
        // lower 32 bits of the packed size hold the height in pixels
        val height = it.size.height.toFloat()
        fragment.extraBottomPaddingState.value = Dp(pxToDp(height))
    }
}
