package com.telnezo.jp.presentation.screens.lesson

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads [LessonDetails] from the lesson details repository and hands them, or the error,
 * to the fragment on the main thread.
 */
suspend fun loadLessonData(fragment: LessonFragment, index: Int) {
    // Any Exception from the lookup or the load lands in the catch, so the fragment always gets
    // exactly one callback.
    try {
        val repo = LessonFragment.getLessonDetailsRepositoryOf(fragment)
        val lessonId = LessonFragment.getLessonIdOf(fragment)
        val lessonDetails: LessonDetails = repo.getLessonDetails(lessonId, index)
        // Both callbacks switch to the main thread because they touch the fragment's UI.
        withContext(Dispatchers.Main) {
            LessonFragment.handleData(fragment, lessonDetails)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            LessonFragment.handleRemoteError(fragment, e)
        }
    }
}
