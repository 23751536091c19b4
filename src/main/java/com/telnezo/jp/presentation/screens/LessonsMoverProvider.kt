/*
 * A function object that returns the lesson mover from the application instance's component each
 * time it is invoked.
 */
package com.telnezo.jp.presentation.screens

import com.telnezo.jp.InnovativeApplication
import com.telnezo.jp.domain.data.files.lessonsMoving.LessonsMover

internal object LessonsMoverProvider : () -> LessonsMover {
    override fun invoke(): LessonsMover {
        return InnovativeApplication.instance.component.lessonMover
    }
}
