/*
 * Renders one row of a lazy label list. It looks up the label at the given index and passes its
 * fields, together with a remembered selection callback, to Label.
 */
package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

internal class LabelItemContent(private val items: List<WBLabelAndSelection>, private val onSelectionChange: (Boolean, Int) -> Unit) :
    @Composable
    ((LazyItemScope, Int) -> Unit) {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be within items, or the lookup throws.
        val label = items[index]
        // Remembered wrapper so the callback instance stays stable across recompositions
        val selectionChange = remember(onSelectionChange) {
            { selected: Boolean, id: Int -> onSelectionChange(selected, id) }
        }
        // Argument order matters, since several parameters share types, such as the three Boolean
        // flags.
        Label(label.id, label.name, label.colorCode, label.hasAllWords, label.hasSeveralWords, label.isSelected, selectionChange)
    }
}
