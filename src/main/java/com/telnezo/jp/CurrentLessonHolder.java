/*
 * Keeps a single mutable LessonDetails reference that callers can set and read; it is null until
 * setCurrentLesson is called.
 */
package com.telnezo.jp;

import com.telnezo.jp.domain.models.library.path.lesson.content.LessonDetails;

public class CurrentLessonHolder {
    private LessonDetails currentLesson;

    public LessonDetails getCurrentLesson() {
        return currentLesson;
    }

    public void setCurrentLesson(LessonDetails currentLesson) {
        this.currentLesson = currentLesson;
    }
}
