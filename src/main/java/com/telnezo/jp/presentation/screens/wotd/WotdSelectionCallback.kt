/*
 * Handles the user choosing to keep the shown word. If labelling is requested, it selects only
 * that word and opens the label dialog. Otherwise it adds the word to the word bank at once and
 * shows a long snackbar whose action is a WotdSelectionUndoAction built from the same selection
 * and dialog state.
 */
package com.telnezo.jp.presentation.screens.wotd

import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarDuration
import androidx.compose.runtime.MutableState
import com.telnezo.jp.R
import com.telnezo.jp.presentation.views.vocabulary.VocabularyPopupType
import com.telnezo.jp.presentation.views.vocabulary.VocabularyWord
import kotlinx.coroutines.CoroutineScope

internal class WotdSelectionCallback(
    private val currentWord: WOTDWordState,
    private val selectedWords: MutableState<List<VocabularyWord>>,
    private val showWBDialog: MutableState<VocabularyPopupType>,
    private val fragment: WordOfTheDayFragment,
    private val snackScope: CoroutineScope,
    private val scaffoldState: ScaffoldState
) : (Boolean) -> Unit {

    override fun invoke(label: Boolean) {
        // Without a vocabulary word for the current entry, neither branch runs and nothing
        // changes.
        val currentVocab = currentWord.vocabWord ?: return
        if (label) {
            // The selection is replaced, not appended to, so the label callback later acts on
            // exactly this word.
            selectedWords.value = listOf(currentVocab)
            showWBDialog.value = VocabularyPopupType.MODE_LABEL
        } else {
            fragment.viewModel.addCurrentWordToWB()
            // The count is passed as the string "1" because one word is always added here.
            val message = fragment.resources.getString(
                R.string.word_bank_x_words,
                "1"
            )
            WordOfTheDayFragment.showSnackbar(
                scope = snackScope,
                scaffoldState = scaffoldState,
                title = message,
                action = fragment.resources.getQuantityString(R.plurals.assignments, 1),
                duration = SnackbarDuration.Long,
                onAction = WotdSelectionUndoAction(
                    selectedWords = selectedWords,
                    currentWord = currentWord,
                    showWBDialog = showWBDialog
                )
            )
        }
    }
}
