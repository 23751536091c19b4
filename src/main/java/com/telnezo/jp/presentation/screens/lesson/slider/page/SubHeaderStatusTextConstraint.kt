/*
 * Constraint block that places an element 18dp from the parent's end and near its top, with the
 * top margin set by whether a download is running.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

internal class SubHeaderStatusTextConstraint(private val isDownloading: State<Boolean>) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(
            anchor = parent.top,
            margin = if (isDownloading.value) 7.dp else 10.dp,
        )
        end.linkTo(
            anchor = parent.end,
            margin = 18.dp
        )
    }
}
