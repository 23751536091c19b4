/*
 * Serves as a layout callback: on each call it converts the measured layout height from pixels
 * with pxToDp and stores it as the fragment's extra bottom padding.
 */
package com.telnezo.jp.presentation.screens.vocabulary

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import com.telnezo.jp.assignments.views.handgraded.audio.components.pxToDp
import kotlin.jvm.functions.Function1

internal class ExtraBottomPaddingUpdater(
    private val fragment: VocabularyFragment,
) : Function1<LayoutCoordinates, Unit> {

    override fun invoke(it: LayoutCoordinates) {
        fragment.extraBottomPaddingState.value = Dp(pxToDp(it.size.height.toFloat()))
    }
}
