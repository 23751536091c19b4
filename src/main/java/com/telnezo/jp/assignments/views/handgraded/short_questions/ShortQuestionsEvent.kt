/*
 * Two short-answer events, entering and saving, each carry answer text that defaults to empty.
 */
package com.telnezo.jp.assignments.views.handgraded.short_questions

sealed class ShortQuestionsEvent {
    data class OnAnswerEnter(val answer: String = "") : ShortQuestionsEvent()
    data class OnAnswerSave(val answer: String = "") : ShortQuestionsEvent()
}
