/*
 * Declares the one hook for persisting a question's answer and view mode at a given step.
 */
package com.telnezo.jp.assignments.screens.questions

import com.telnezo.jp.assignments.screens.questions.results.question_status.QuestionViewMode

interface QuestionStatusProvider {
    fun saveQuestionInDb(currentStep: Int, answer: String, viewMode: QuestionViewMode)
}
