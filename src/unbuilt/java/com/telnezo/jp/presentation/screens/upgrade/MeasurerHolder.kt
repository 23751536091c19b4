/*
 * Hosts SalePriceContent in a hand-built ConstraintLayout. The remembered Measurer, scope and flag
 * survive recomposition and feed rememberConstraintLayoutMeasurePolicy. Its policy measures the
 * content, and the content calls its callback when the scope's helpers change.
 */
package com.telnezo.jp.presentation.screens.upgrade

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.telnezo.jp.domain.purchases.models.SubscriptionPage

@Composable
internal fun MeasurerHolder(
    product: SubscriptionPage.Product
) {
    val measurer = remember {
        Measurer()
    }
    val nestedScope = remember {
        ConstraintLayoutScope()
    }
    val helpersHashCode = remember {
        mutableStateOf(value = false)
    }
    val (policy, onHelpersChanged) = rememberConstraintLayoutMeasurePolicy(nestedScope, helpersHashCode, measurer)
    // The semantics expose the same Measurer as designInfoProvider. The content lambda is invoked
    // directly with the current composer and a zero changed mask.
    MultiMeasureLayout(
        modifier = Modifier.semantics(
            properties = NestedMeasurerSemantics(measurer)
        ),
        content = {
            SalePriceContent(nestedScope, onHelpersChanged, product)(currentComposer, 0)
        },
        measurePolicy = policy
    )
}
