/*
 * Pairs a question with per-option selection states and an editable answer, which starts from the
 * question's stored answer. Whether two wrappers are equal depends on the question alone.
 */
package com.telnezo.jp.assignments.domain.models

import com.telnezo.jp.assignments.views.OptionView

data class QuestionWrapper(
    val question: Question,
    val optionsStates: List<OptionView.Status> =
        try { question.options.map { OptionView.Status.NONE } } catch (e: Exception) { emptyList() },
    var answer: String? = question.answer
) {
    val isAnswered: Boolean
        get() = !answer.isNullOrEmpty()  || isOptionSelected

    val isOptionSelected: Boolean
        get() = optionsStates.any { it == OptionView.Status.SELECTED }

    // Answer and option states are ignored, so two wrappers of the same question compare equal
    // whatever was selected.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as QuestionWrapper
        if (question != other.question) return false
        return true
    }

    override fun hashCode(): Int {
        return question.hashCode()
    }
}
