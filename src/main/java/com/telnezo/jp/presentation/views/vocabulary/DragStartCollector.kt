/*
 * Collects a row's interactions and acts only on drag starts. It sends the row's dictionary id and
 * current swipe anchor to a callback.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.material.SwipeableState

import kotlinx.coroutines.flow.FlowCollector

internal class DragStartCollector(
    private val onSwipeStateChange: (Int, Int) -> Unit,
    private val word: VocabularyWord,
    private val wordBankMode: Boolean,
    private val swipeableState: SwipeableState<Int>,
) : FlowCollector<Interaction> {
    override suspend fun emit(interaction: Interaction) {
        // Drag stops, cancels and other interactions are ignored, so the callback fires once for
        // each gesture start.
        if (interaction is DragInteraction.Start) {
            onSwipeStateChange(
                word.getDictionaryId(wordBankMode),
                swipeableState.currentValue
            )
        }
    }
}
