/*
 * Opens a lesson chosen from the assignments screen, reading lesson and path data through the
 * fragment's repositories. It then starts MainActivity hosting LessonSliderFragment with arguments
 * built from that data. runBlocking holds the calling thread until the lookups finish.
 */
package com.telnezo.jp.presentation.screens.my_assignments

import android.content.Context

import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.presentation.screens.main.MainActivity

import kotlinx.coroutines.runBlocking

class MyAssessmentsLessonOpener(private val fragment: MyAssignmentsFragment) : AssignmentStarter.LessonOpener {
    override fun open(context: Context, lessonId: Int, pathId: Int) {
        runBlocking {
            // If no lesson in this path has the given id, nothing opens.
            val target = fragment.lessonRepository.get(pathId).find { it.lessonId == lessonId } ?: return@runBlocking
            val path = fragment.pathRepository.getPathWithoutRefreshing(pathId)
            // A missing path gives an empty path title.
            val bounds = LessonSliderFragmentArgs(lessonId, pathId, false, false, target.title, path?.title ?: "")
            MainActivity.start(context, LessonSliderFragment::class.java, bounds.toBundle(), false)
        }
    }
}
