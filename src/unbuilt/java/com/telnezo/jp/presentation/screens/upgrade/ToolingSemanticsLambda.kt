package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

// Exposes the layout measurer to design tooling through semantics.
class ToolingSemanticsLambda(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The same measurer instance is handed to tooling on every semantics pass, so tooling reads
     * its computed layout.
     */
    override fun invoke(it: SemanticsPropertyReceiver) { it.designInfoProvider = measurer }
}
