/*
 * Handles a chosen vocabulary display mode. It closes the shared menu first and then passes the
 * mode to the fragment's setDisplayMode.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState
import com.telnezo.jp.presentation.views.vocabulary.VocabularyDisplayMode

private class WordOfTheDayDisplayModeAction(
	private val fragment: WordOfTheDayFragment,
	private val isMenuOpened: MutableState<Boolean>
) : (VocabularyDisplayMode) -> Unit {
	override fun invoke(mode: VocabularyDisplayMode) {
		isMenuOpened.value = false
		fragment.setDisplayMode(mode)
	}
}
