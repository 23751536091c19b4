/*
 * Click handler that runs the lesson notes PDF action of the current prepared units. It does
 * nothing while the units or their lessonNotesPdf are null.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.PreparedLessonUnits

internal class NotesPdfClickAction(private val unitsState: State<PreparedLessonUnits?>): () -> Unit {
    override fun invoke() {
        unitsState.value?.lessonNotesPdf?.onClick()
    }
}
