/*
 * Callable that takes layout coordinates, converts the measured height from pixels to dp, and
 * stores it as the fragment's extra bottom padding state.
 */
package com.telnezo.jp.presentation.screens.wordbank.words

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.dp
import com.telnezo.jp.assignments.views.handgraded.audio.components.pxToDp

class UpdateBottomPaddingAction(private val fragment: WordBankWordsFragment) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(it: LayoutCoordinates) {
        fragment.extraBottomPaddingState.value = pxToDp(it.size.height.toFloat()).dp
    }
}
