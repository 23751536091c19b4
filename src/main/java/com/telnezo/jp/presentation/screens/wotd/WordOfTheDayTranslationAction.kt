/*
 * Handles a translation toggle. It closes the shared menu and then passes the requested show flag
 * to the fragment's setTranslationState.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.MutableState

private class WordOfTheDayTranslationAction(
	private val fragment: WordOfTheDayFragment,
	private val isMenuOpened: MutableState<Boolean>
) : (Boolean) -> Unit {
	override fun invoke(show: Boolean) {
		isMenuOpened.value = false
		fragment.setTranslationState(show)
	}
}
