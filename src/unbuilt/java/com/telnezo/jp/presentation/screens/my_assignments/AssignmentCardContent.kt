// The measure policy factory is published by ConstraintLayout for its inline API only.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telnezo.jp.presentation.screens.my_assignments

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.MultiMeasureLayout
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.rememberConstraintLayoutMeasurePolicy
import com.telnezo.jp.assignments.domain.models.Assignment

/**
 * Composable body that lays out one assignment card in a ConstraintLayout; the Compose runtime
 * calls it with a composer and a change-flags int, and the fields hold the card's values that are
 * passed on to the layout content.
 */
internal final class AssignmentCardContent(
    private final val color: Color,
    private final val title: String,
    private final val dirty: Int,
    private final val description: String,
    private final val assignmentStatus: Assignment.Status,
    private final val withNotification: Boolean,
    private final val progress: Int?,
) : Function2<Composer?, Int, Unit> {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    override fun invoke(composer: Composer?, i: Int) {
        // When (i and 11) equals 2 and the composer allows skipping, the group keeps its previous
        // output instead of recomposing.
        if ((i and 11) == 2 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The card background fills the whole bounds with the stored color as a plain
            // rectangle.
            val modifier = Modifier.background(color, RectangleShape)
            // The measurer, scope and remeasure flag are remembered so they survive recomposition;
            // the measure policy reads them, and the content registers its constraints in the same
            // scope.
            val measurer = remember { Measurer() }
            val scope = remember { ConstraintLayoutScope() }
            val remeasureRequesterState = remember { mutableStateOf(false) }
            // The policy measures children against the registered constraints, and
            // onHelpersChanged goes to the content so it can request another measure pass.
            val (measurePolicy, onHelpersChanged) =
                rememberConstraintLayoutMeasurePolicy(scope, remeasureRequesterState, measurer)
            // The measurer is exposed as the design info provider, and the content is wrapped as a
            // tracked composable lambda under a fixed key.
            MultiMeasureLayout(
                modifier = modifier.semantics(false, MeasurerSemantics(measurer)),
                content = composableLambda(
                    composer!!,
                    -819894182,
                    true,
                    AssignmentCardLayoutContent(
                        scope,
                        0,
                        onHelpersChanged,
                        title,
                        dirty,
                        description,
                        assignmentStatus,
                        withNotification,
                        progress,
                    ),
                ),
                measurePolicy = measurePolicy,
            )
        }
    }
}
