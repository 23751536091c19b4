/*
 * Draws the top bar with a title built from the fragment's language name followed by a localized
 * string, and shows the action button only when the word bank is enabled. The action always closes
 * the menu. If the word bank is enabled and a current word exists, it also selects just that word
 * and sets the shared dialog state to the label mode. When there is no current word, only the menu
 * closes.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import unnamed.VocabularyTopBar

private class WordOfTheDayTopBarContent(
	private val topBarColor: Int,
	private val fragment: WordOfTheDayFragment,
	private val wordBankEnabled: Boolean,
	private val currentWordData: WOTDWordState?,
	private val isMenuOpened: MutableState<Boolean>,
	private val selectedWords: MutableState<List<VocabularyWord>>,
	private val showWBDialog: MutableState<VocabularyPopupType>
) : @Composable () -> Unit {
	@Composable
	override fun invoke() {
		val languageTitle = "${fragment.language.name} ${stringResource(R.string.dialog_vocabulary_title)}"
		VocabularyTopBar(
			bgColor = topBarColor,
			title = languageTitle,
			activity = fragment.activity,
			showAction = wordBankEnabled,
			actionIcon = R.drawable.ic_tts_play,
			onAction = {
				isMenuOpened.value = false
				if (wordBankEnabled) {
					currentWordData?.vocabWord?.let { word ->
						selectedWords.value = listOf(word)
						showWBDialog.value = VocabularyPopupType.MODE_LABEL
					}
				}
			}
		)
	}
}
