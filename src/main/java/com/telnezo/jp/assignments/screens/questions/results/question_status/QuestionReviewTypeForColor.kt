/*
 * Three singleton color categories for a question under review: correct, wrong or neutral.
 */
package com.telnezo.jp.assignments.screens.questions.results.question_status

sealed class QuestionReviewTypeForColor {

    object Correct : QuestionReviewTypeForColor()

    object Wrong : QuestionReviewTypeForColor()

    object Neutral : QuestionReviewTypeForColor()
}
