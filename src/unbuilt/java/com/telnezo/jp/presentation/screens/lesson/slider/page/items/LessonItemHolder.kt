/*
 * Holds a LessonItemView and binds a row by giving the view its LessonUnit.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page.items

import androidx.recyclerview.widget.RecyclerView

class LessonItemHolder(private val view: LessonItemView) : RecyclerView.ViewHolder(view) {

    fun bind(unit: LessonUnit) {
        view.lessonUnit = unit
    }
}
