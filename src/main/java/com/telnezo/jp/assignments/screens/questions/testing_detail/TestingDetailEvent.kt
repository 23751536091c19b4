/*
 * Closed set of screen events: a save click, an entered answer string, and a chosen step number.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

sealed class TestingDetailEvent {
    object OnSaveClick: TestingDetailEvent()
    data class OnAnswerEnter(val answer: String): TestingDetailEvent()
    data class OnSetCurrentStep(val currentStep: Int): TestingDetailEvent()
}
