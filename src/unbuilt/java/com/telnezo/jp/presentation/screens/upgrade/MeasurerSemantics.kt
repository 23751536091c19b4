/*
 * Semantics block that sets the given Measurer as the receiving node's designInfoProvider. Its
 * body is the same as that of NestedMeasurerSemantics.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class MeasurerSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
