/*
 * Picks its anchor from a Compose State flag: when isRetakeState is true, e links to the retake
 * button; when false, e links to the scores reference.
 */
package com.telnezo.jp.assignments.screens.results

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

private class RetakeOrScoresConstraints(
    private val retakeButton: ConstrainedLayoutReference,
    private val scores: ConstrainedLayoutReference,
    private val isRetakeState: State<Boolean>
) : (ConstrainScope) -> Unit {
    /**
     * The flag is read inside invoke, so the branch follows the state's value at the time the
     * constraints run; c goes to a and g gets its 20 dp link either way.
     */
    override fun invoke(constraints: ConstrainScope) {
        // Placed below the retake button when it is shown, otherwise below the scores
        if (isRetakeState.value)
            constraints.e.linkTo(retakeButton.e, 10.dp)
        else
            constraints.e.linkTo(scores.e, 29.dp)
        constraints.a(constraints.c)
        constraints.g.linkTo(constraints.c.e, 20.dp)
    }
}
