/*
 * Builds a QuestionDiffCallback for each list update, handing it the previous and current
 * positions tracked through setPosition.
 */
package com.telnezo.jp.assignments.screens.questions.testing

import androidx.recyclerview.widget.DiffUtil
import com.telnezo.jp.assignments.domain.models.QuestionWrapper
import com.telnezo.jp.core.presentation.views.diff.DiffCallbackFactory

class QuestionsDiffCallbackFactory : DiffCallbackFactory<QuestionWrapper> {

    /**
     * Both start at 0 until setPosition moves them.
     */
    private var lastPosition: Int = 0
    private var currentPosition: Int = 0

    override fun build(oldData: List<QuestionWrapper>, newData: List<QuestionWrapper>): DiffUtil.Callback {
        return QuestionDiffCallback(
            oldData,
            newData,
            lastPosition,
            currentPosition
        )
    }

    fun setPosition(newPosition: Int) {
        // Repeated calls with the same position are ignored, so lastPosition keeps the real
        // previous step: 2, then 2, then 5 leaves last 2 and current 5.
        if (currentPosition != newPosition) {
            lastPosition = currentPosition
            currentPosition = newPosition
        }
    }
}
