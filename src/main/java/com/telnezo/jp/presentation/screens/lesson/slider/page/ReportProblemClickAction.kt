/*
 * Click handler that runs the reportProblem action of the current prepared units. It does nothing
 * while the units or that action are null.
 */
package com.telnezo.jp.presentation.screens.lesson.slider.page

import androidx.compose.runtime.State
import com.telnezo.jp.presentation.screens.lesson.slider.page.items.PreparedLessonUnits

internal class ReportProblemClickAction(private val unitsState: State<PreparedLessonUnits?>): () -> Unit {
    override fun invoke() {
        unitsState.value?.reportProblem?.onClick()
    }
}
