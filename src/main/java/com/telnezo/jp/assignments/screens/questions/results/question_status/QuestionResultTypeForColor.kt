/*
 * Closed set of color categories for a question result; the five singleton cases let a when over
 * them be exhaustive.
 */
package com.telnezo.jp.assignments.screens.questions.results.question_status

sealed class QuestionResultTypeForColor {

    object Correct : QuestionResultTypeForColor()

    object Wrong : QuestionResultTypeForColor()

    object Neutral : QuestionResultTypeForColor()

    object Current : QuestionResultTypeForColor()

    object NoColor : QuestionResultTypeForColor()
}
