/*
 * Reloads the lesson page by passing the fragment's lessonId, pathId and parent view model to
 * refresh on its view model.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

private class RefreshStateAction(private val fragment: LessonUIFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.refresh(
            lessonId = fragment.args.lessonId,
            pathId = fragment.args.pathId,
            sliderViewModel = fragment.parentViewModel
        )
    }
}
