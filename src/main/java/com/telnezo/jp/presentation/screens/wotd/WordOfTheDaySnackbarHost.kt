/*
 * Supplies the snackbar content for a host state. Each snackbar is drawn as a
 * VocabularyCustomSnackBar with the bottom padding from the constructor added, and its undo action
 * calls undo on the fragment's view model.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.telnezo.jp.presentation.views.vocabulary.VocabularyCustomSnackBar

internal class WordOfTheDaySnackbarHost(
	private val bottomPadding: Dp,
	private val fragment: WordOfTheDayFragment
) : @Composable (SnackbarHostState) -> Unit {
	@Composable
	override fun invoke(hostState: SnackbarHostState) {
		SnackbarHost(hostState = hostState) { snackbarData ->
			VocabularyCustomSnackBar(
				data = snackbarData,
				onUndo = { fragment.viewModel.undo() },
				extraBottomPadding = bottomPadding
			)
		}
	}
}
