/*
 * Immutable screen state whose only value, isRetake, defaults to false.
 */
package com.telnezo.jp.assignments.screens.retake

import com.telnezo.jp.core.presentation.mvvm.BaseState

class RetakeState(
    val isRetake: Boolean = false
) : BaseState()
