package com.telnezo.jp.presentation.views.vocabulary

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 * Holds one measurer, and every semantics pass on the item reports through that same instance.
 */
class VocabularyListItemConstraintSemantics(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {

    // Hands the layout's measurer to the constraint layout tooling through semantics.
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        ToolingUtilsKt.a(semantics, measurer)
    }
}
