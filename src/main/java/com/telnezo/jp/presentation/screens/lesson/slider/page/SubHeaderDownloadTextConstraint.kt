/*
 * Constraint block that sets an element's end 30dp inside the parent's end and its top 3dp below
 * the referenced download text, so the element sits beneath that text.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class SubHeaderDownloadTextConstraint(private val textDownload: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        end.linkTo(
            anchor = parent.end,
            margin = 30.dp
        )
        top.linkTo(
            anchor = textDownload.bottom,
            margin = 3.dp
        )
    }
}
