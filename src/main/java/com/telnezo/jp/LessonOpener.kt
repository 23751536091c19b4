/*
 * Opens a lesson for an assignment by packing its lesson and path ids, with the path title given
 * at construction, into LessonSliderFragment arguments and showing that fragment through
 * MainActivity.
 */
package com.telnezo.jp

import android.content.Context
import com.telnezo.jp.assignments.AssignmentStarter
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragment
import com.telnezo.jp.presentation.screens.lesson.slider.LessonSliderFragmentArgs
import com.telnezo.jp.presentation.screens.main.MainActivity

class LessonOpener(
    private val pathTitle: String,
) : AssignmentStarter.LessonOpener {

    override fun open(
        context: Context,
        lessonId: Int,
        pathId: Int,
    ) {
        val args = LessonSliderFragmentArgs(lessonId, pathId, false, false, "", pathTitle)
        MainActivity.start(context, LessonSliderFragment::class.java, args.toBundle(), false)
    }
}
