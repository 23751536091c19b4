/*
 * Supplies the CurrentLessonHolder as a no-argument function, reading lessonHolder from the
 * application component each time it is invoked.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import com.telnezo.jp.CurrentLessonHolder
import com.telnezo.jp.InnovativeApplication

internal object CurrentLessonHolderProvider : () -> CurrentLessonHolder {
    override fun invoke(): CurrentLessonHolder {
        return InnovativeApplication.instance.component.lessonHolder
    }
}
