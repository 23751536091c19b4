// The design info property is published by ConstraintLayout for its inline API only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Exposes the layout's [Measurer] to design tooling through the semantics tree.
 */
internal class ConstraintLayoutSemantics(val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Publishes the measurer as this node's design info provider so tooling can query the layout's
     * constraints.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
