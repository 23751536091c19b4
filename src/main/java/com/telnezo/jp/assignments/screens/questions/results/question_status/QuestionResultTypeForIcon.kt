/*
 * Closed set of icon kinds for a question result: correct, wrong and neutral, each with a review
 * counterpart, plus a case for showing no icon.
 */
package com.telnezo.jp.assignments.screens.questions.results.question_status

sealed class QuestionResultTypeForIcon {

    object Correct : QuestionResultTypeForIcon()

    object Wrong : QuestionResultTypeForIcon()

    object Neutral : QuestionResultTypeForIcon()

    object ReviewCorrect : QuestionResultTypeForIcon()

    object ReviewWrong : QuestionResultTypeForIcon()

    object ReviewNeutral : QuestionResultTypeForIcon()

    object NO_ICON : QuestionResultTypeForIcon()
}
