/*
 * Semantics block that sets the given ConstraintLayout Measurer as the designInfoProvider of the
 * receiving node, exposing the layout's design information through that node's semantics
 * properties.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsMeasurer(
    private val measurer: Measurer
) : SemanticsPropertyReceiver.() -> Unit {

    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
