/*
 * Immutable screen state: the lessons to list and a playing flag, defaulting to empty and false.
 */
package com.telnezo.jp.presentation.screens.newest

import com.telnezo.jp.core.presentation.mvvm.BaseState
import com.telnezo.jp.domain.models.library.newest.NewestLesson

data class NewestState(
  val data: List<NewestLesson> = emptyList(),
  val isPlaying: Boolean = false,
) : BaseState()
