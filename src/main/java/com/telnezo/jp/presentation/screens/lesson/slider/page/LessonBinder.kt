/*
 * Wraps FragmentLessonBinding.bind as a function from a lesson page View to its binding, binding
 * the given view on every call.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import android.view.View
import com.obvefen.obvefen101.databinding.FragmentLessonBinding

internal object LessonBinder : (View) -> FragmentLessonBinding {
    override fun invoke(viewPage: View): FragmentLessonBinding {
        return FragmentLessonBinding.bind(viewPage)
    }
}
