/*
 * Download toggle handler. It ignores newState and lets the current isDownloaded value decide: a
 * downloaded lesson is deleted through the parent view model, otherwise a download starts.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State

internal class SubHeaderDownloadClickAction(
    private val fragment: LessonUIFragment,
    private val isDownloaded: State<Boolean>
): (Boolean) -> Unit {
    override fun invoke(newState: Boolean) {
        if (isDownloaded.value) {
            fragment.viewModel.delete(fragment.parentViewModel)
        } else {
            fragment.viewModel.download()
        }
    }
}
