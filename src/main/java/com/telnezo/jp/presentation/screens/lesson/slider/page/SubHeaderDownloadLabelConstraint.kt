/*
 * Constraint block that centres an element vertically in its parent and places its end 10dp before
 * the start of the referenced download text.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubHeaderDownloadLabelConstraint(
    private val textDownload: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            centerVerticallyTo(parent)
            end.linkTo(textDownload.start, 10.dp)
        }
    }
}
