/*
 * Names the mode a question screen opens in, pairing each singleton with a string key so the mode
 * can travel as text and be parsed back.
 */
package com.telnezo.jp.assignments.screens.questions.results.question_status

sealed class QuestionViewMode(val name: String) {

    object EditMode: QuestionViewMode("edit_mode")

    object ViewResultMode: QuestionViewMode("view_mode")

    object InsertMode: QuestionViewMode("insert_mode")

    object UnassignedMode: QuestionViewMode("unassigned_mode")

    companion object {

        /**
         * Null or any unknown key falls to UnassignedMode, so the result is never null.
         */
        fun fromString(name: String?): QuestionViewMode {
            return when (name) {
                "edit_mode" -> EditMode

                "view_mode" -> ViewResultMode

                "insert_mode" -> InsertMode

                else -> UnassignedMode
            }
        }
    }
}
