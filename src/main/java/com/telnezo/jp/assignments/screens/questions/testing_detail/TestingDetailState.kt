/*
 * Immutable screen state extending BaseState; defaults give blank text and step zero.
 */
package com.telnezo.jp.assignments.screens.questions.testing_detail

import com.telnezo.jp.core.presentation.mvvm.BaseState

/**
 * Title and handGradedName may be null, but answer is never null.
 */
data class TestingDetailState(
    val title: String? = "",
    val answer: String = "",
    val currentStep: Int = 0,
    val handGradedName: String? = ""
) : BaseState()
