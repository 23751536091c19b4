/*
 * Semantics block that assigns the given Measurer as the node's designInfoProvider; MeasurerHolder
 * attaches it to its MultiMeasureLayout modifier.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class NestedMeasurerSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
